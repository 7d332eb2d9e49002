/*
 * Gives the final answer on a room that was missing before media connected. It reaches the
 * activity through the parent listener. If the second read still finds no room, it logs the room
 * id, detaches the pre-media watcher and runs the partner-left handling.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Second look at the room after the grace delay; only this confirmed absence ends the call.
 */
class PreMediaRoomRecheckListener implements ValueEventListener {
   final PreMediaRoomListener parent;

   public PreMediaRoomRecheckListener(PreMediaRoomListener parent) {
      this.parent = parent;
   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      // The state is checked again because media may have connected or the page may have closed
      // during the delay.
      if(!this.parent.activity.pageExit && this.parent.activity.isActivityLive && !this.parent.activity.mediaConnected) {
         // A room that has reappeared does nothing here, so the call carries on and the watcher
         // stays attached.
         if(!snapshot.exists()) {
            Log.d("CallMatcher", "call session gone before media roomId=" + this.parent.activity.callRoomId);
            this.parent.activity.detachPreMediaRoomWatcher();
            this.parent.activity.handlePartnerLeft();
            return;
         }

      }
   }
}
