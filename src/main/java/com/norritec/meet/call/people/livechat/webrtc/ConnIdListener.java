/*
 * Waits for the partner's connection id and turns the first non-empty value into a single call
 * start. That start cancels the timeout, detaches the live listener, stores the id, runs the
 * page's startCall script and arms the media timeout. In random matching, an absent node gets a
 * second read 1500 ms later through watchConnectionId and ConnIdRecheckListener, which then either
 * dials or ends the call. The shared activity flags pageExit, isActivityLive, mediaConnected and
 * callDialStarted decide whether any of this may still happen.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

/**
 * Listens for the partner's connection id and starts the WebRTC call in the page once it arrives.
 */
class ConnIdListener implements ValueEventListener {
   final VideoCallActivity activity;

   public ConnIdListener(VideoCallActivity activity) {
      this.activity = activity;
   }

   /**
    * Runs from TaskRunnable kind 3 after 1500 ms; it does nothing if a dial already began or the
    * reference is null.
    */
   void watchConnectionId(DatabaseReference reference) {
      // The flags are read again when the delayed task fires, because during the delay the
      // activity may have exited, connected or begun dialing.
      if(!this.activity.pageExit && this.activity.isActivityLive && !this.activity.mediaConnected && !this.activity.callDialStarted && reference != null) {
         reference.addListenerForSingleValueEvent(new ConnIdRecheckListener(this));
      }
   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
      // A cancelled listener cannot deliver the id any more, so the call is ended instead of
      // waiting for the timeout.
      Log.e("VideoCallActivity", "connId listener cancelled: " + error.getMessage());
      this.activity.cancelConnectionTimeout();
      this.activity.handlePartnerLeft();
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      // Events that arrive after the activity stopped being live are dropped, and that includes
      // scheduling the absent-node recheck.
      if(this.activity.isActivityLive) {
         if(snapshot.exists()) {
            String value = snapshot.getValue(String.class);
            // An empty string counts as no id; the flags keep a repeated value from dialing twice.
            if(value != null && !value.isEmpty() && !this.activity.callDialStarted && !this.activity.mediaConnected) {
               this.activity.cancelConnectionTimeout();
               // Both checks are needed because the recheck listener may already have removed this
               // listener and set the field to null.
               if(this.activity.connIdRef != null && this.activity.connIdListener != null) {
                  this.activity.connIdRef.removeEventListener(this.activity.connIdListener);
                  this.activity.connIdListener = null;
               }

               this.activity.connId = value;
               this.activity.callDialStarted = true;
               this.activity.callJavaScriptFunction("javascript:startCall(" + JSONObject.quote(this.activity.connId) + ")");
               this.activity.startMediaConnectTimeout();
               this.activity.lockCallSessionOnFirebase();
               // Only the log line depends on the call-session mode; the dial above happens in
               // every mode.
               if(this.activity.useCallSession) {
                  Log.d("CallMatcher", "connId received — starting call roomId=" + this.activity.callRoomId);
               }
            }

         } else {
            // A missing node gets a second look only in random matching; direct calls and call
            // sessions do not recheck here.
            if(this.activity.directCallId == null && !this.activity.useCallSession) {
               // The current reference is captured now, so the delayed check reads the node this
               // listener was watching.
               DatabaseReference reference = this.activity.connIdRef;
               this.activity.connectionTimeoutHandler.postDelayed(new TaskRunnable(3, this, reference), 1500L);
            }

         }
      }
   }
}
