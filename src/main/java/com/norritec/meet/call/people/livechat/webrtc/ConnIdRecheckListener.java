/*
 * Does the one-time read that ConnIdListener schedules after the grace delay and settles the
 * outcome. A non-empty id starts the call the same way the live listener would, and anything else
 * ends the call as a departed partner. All activity state is reached through the parent listener.
 * It acts only while the activity is live, not exited, not connected and not already dialing.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONObject;

/**
 * Single read of the connection id after the grace delay; it either starts the call or ends it.
 */
class ConnIdRecheckListener implements ValueEventListener {
   final ConnIdListener parent;

   public ConnIdRecheckListener(ConnIdListener parent) {
      this.parent = parent;
   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
      // A failed read ends the call directly, without the flag guard that onDataChange uses.
      this.parent.activity.handlePartnerLeft();
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      // callDialStarted is part of the guard, so the live listener and this delayed read never
      // both start the call.
      if(!this.parent.activity.pageExit && this.parent.activity.isActivityLive && !this.parent.activity.mediaConnected && !this.parent.activity.callDialStarted) {
         if(snapshot.exists()) {
            String value = snapshot.getValue(String.class);
            if(value != null && !value.isEmpty()) {
               // The timeout is cancelled and the live listener removed before dialing, so neither
               // one fires after the call starts.
               this.parent.activity.cancelConnectionTimeout();
               if(this.parent.activity.connIdRef != null && this.parent.activity.connIdListener != null) {
                  this.parent.activity.connIdRef.removeEventListener(this.parent.activity.connIdListener);
                  this.parent.activity.connIdListener = null;
               }

               // The id is stored before the dial flag is set, and the startCall script reads it
               // back from this activity field.
               this.parent.activity.connId = value;
               this.parent.activity.callDialStarted = true;
               // JSONObject.quote escapes the id into a JavaScript string literal, so quotes in it
               // cannot break the script call.
               this.parent.activity.callJavaScriptFunction("javascript:startCall(" + JSONObject.quote(this.parent.activity.connId) + ")");
               // The media timeout is started only after the startCall request, so the wait for
               // media is counted from the dial.
               this.parent.activity.startMediaConnectTimeout();
               this.parent.activity.lockCallSessionOnFirebase();
               return;
            }
         }

         // Reached when the node is absent or holds a null or empty value after the grace delay.
         Log.d("VideoCallActivity", "⚠️ Creator node deleted — partner left (after grace)");
         // Clearing the timeout and the live listener before handlePartnerLeft keeps a late id
         // event or timeout from acting on the ended call.
         this.parent.activity.cancelConnectionTimeout();
         if(this.parent.activity.connIdRef != null && this.parent.activity.connIdListener != null) {
            this.parent.activity.connIdRef.removeEventListener(this.parent.activity.connIdListener);
            this.parent.activity.connIdListener = null;
         }

         this.parent.activity.handlePartnerLeft();
      }

   }
}
