/*
 * Turns clicks on chat-panel views into calls on InCallChatController, with the kind code set at
 * construction choosing the input, send, close or overlay handler.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.view.View;

public final class ChatClickListener implements View.OnClickListener {
   public final int kind;
   public final InCallChatController controller;

   public ChatClickListener(InCallChatController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         InCallChatController.onInputClick(this.controller, view);
         return;
      case 1:
         InCallChatController.onSendClick(this.controller, view);
         return;
      case 2:
         InCallChatController.onCloseClick(this.controller, view);
         return;
      // Kind 3 and any unlisted kind end here, so an unexpected code acts as an overlay click.
      default:
         InCallChatController.onOverlayClick(this.controller, view);
      }
   }
}
