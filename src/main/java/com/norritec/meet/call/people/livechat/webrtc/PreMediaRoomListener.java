/*
 * Detects a call room that disappears before media connects, in two stages so that one missing
 * read does not end the call. onDataChange sees the room absent and posts DelayedTask kind 2 on
 * connectionTimeoutHandler. checkPreMediaRoom then runs a one-time read, and
 * PreMediaRoomRecheckListener makes the final decision. Every stage checks pageExit,
 * isActivityLive and mediaConnected on the shared activity, so the chain stops as soon as the page
 * closes or media connects.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches the room before media connects; a missing room is checked once more before it counts as
 * the partner leaving.
 */
class PreMediaRoomListener implements ValueEventListener {
   final VideoCallActivity activity;

   public PreMediaRoomListener(VideoCallActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs from DelayedTask kind 2 after the 1500 ms delay; it reads the room once through
    * preMediaRoomRef.
    */
   void checkPreMediaRoom() {
      if(!this.activity.pageExit && this.activity.isActivityLive && !this.activity.mediaConnected) {
         if(this.activity.preMediaRoomRef != null) {
            // A single-value read fires once, so each grace period gives exactly one recheck. With
            // a null preMediaRoomRef nothing is read and the chain ends here.
            this.activity.preMediaRoomRef.addListenerForSingleValueEvent(new PreMediaRoomRecheckListener(this));
         }

      }
   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      if(!this.activity.pageExit && this.activity.isActivityLive && !this.activity.mediaConnected) {
         // A snapshot that exists falls through and does nothing; only absence starts the delayed
         // check.
         if(!snapshot.exists()) {
            // Re-check after a short grace period before treating the room as gone
            this.activity.connectionTimeoutHandler.postDelayed(new DelayedTask(this, 2), 1500L);
            return;
         }

      }
   }
}
