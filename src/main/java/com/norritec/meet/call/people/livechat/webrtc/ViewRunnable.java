/*
 * Shows the held view for kind 0, or hides it for any other kind, through InCallChatController's
 * static helpers when run, so visibility changes can be posted for later.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.view.View;

public final class ViewRunnable implements Runnable {
   public final int kind;
   public final View view;

   public ViewRunnable(View view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         InCallChatController.showView(this.view);
         return;
      default:
         InCallChatController.hideView(this.view);
      }
   }
}
