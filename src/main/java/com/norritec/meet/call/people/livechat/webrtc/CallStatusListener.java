/*
 * Ends the call when the status node is removed or set to "declined" or "missed", and ignores any
 * other value. The toast and closing steps are posted to the UI thread, and handleCallStatus then
 * releases the call before closing the activity.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches the call status node and closes the activity once the call ends.
 */
class CallStatusListener implements ValueEventListener {
   final VideoCallActivity activity;

   public CallStatusListener(VideoCallActivity activity) {
      this.activity = activity;
   }

   /**
    * Only "declined" shows a toast. For "missed", or a null status from a removed node, the code
    * goes straight to cleanup. Cleanup always runs before finish, so the call is released before
    * the activity closes.
    */
   void handleCallStatus(String status) {
      if("declined".equals(status)) {
         Toast.makeText(this.activity, "Call was declined", Toast.LENGTH_LONG).show();
      }

      this.activity.cleanupCall();
      this.activity.finish();
   }

   @Override
   public void onCancelled(@NonNull DatabaseError error) {
   }

   @Override
   public void onDataChange(@NonNull DataSnapshot snapshot) {
      String status = snapshot.getValue(String.class);
      // A missing node counts as ended, just like "declined" or "missed"; any other status keeps
      // the call open.
      if(snapshot.exists() && !"declined".equals(status) && !"missed".equals(status)) {
         return;
      }

      // Firebase callbacks may not run on the UI thread, so the toast and finish are posted there.
      this.activity.runOnUiThread(new TaskRunnable(2, this, status));
   }
}
