/*
 * Serves two click actions through one listener: a quick-reply click on the chat controller for
 * kind 0, or opening purchase from a dialog on LookingForScreen for other kinds.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
   public final int kind;
   public final Object owner;
   public final Object extra;

   /**
    * owner and extra are untyped; their runtime types must match what the chosen kind casts them
    * to.
    */
   public DialogClickListener2(int kind, Object owner, Object extra) {
      this.kind = kind;
      this.owner = owner;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         InCallChatController.onQuickReplyClick((InCallChatController)this.owner, (String)this.extra, view);
         return;
      default:
         LookingForScreen.openPurchase((LookingForScreen)this.owner, (Dialog)this.extra, view);
      }
   }
}
