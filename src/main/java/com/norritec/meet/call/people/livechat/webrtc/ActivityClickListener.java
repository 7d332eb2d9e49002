/*
 * Forwards a view click to a static handler picked by the kind code fixed at construction, passing
 * the held activity and the clicked view.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.view.View;

import com.norritec.meet.call.people.livechat.activities.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
   public final int kind;
   public final BaseActivity activity;

   public ActivityClickListener(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // Kind 0 needs a BlockActivity here; any other activity type makes this cast throw at
         // click time.
         BlockActivity.handleClick((BlockActivity)this.activity, view);
         return;
      default:
         FreeVideoCall.handleCancelClick((FreeVideoCall)this.activity, view);
      }
   }
}
