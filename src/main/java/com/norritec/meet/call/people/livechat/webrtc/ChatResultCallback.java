/*
 * Receives a boolean outcome for a message text and hands both to the controller's send, retry or
 * remote completion handler, picked by the kind code.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ChatResultCallback implements InCallChatController.ResultCallback {
   public final int kind;
   public final InCallChatController controller;
   public final String text;

   /**
    * The text is bound at construction, tying each completion to the message it belongs to.
    */
   public ChatResultCallback(InCallChatController controller, String text, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.text = text;
   }

   @Override
   public final void onResult(boolean success) {
      switch(this.kind) {
      case 0:
         InCallChatController.onSendComplete(this.controller, this.text, success);
         return;
      case 1:
         InCallChatController.onRetryComplete(this.controller, this.text, success);
         return;
      default:
         InCallChatController.onRemoteComplete(this.controller, this.text, success);
      }
   }
}
