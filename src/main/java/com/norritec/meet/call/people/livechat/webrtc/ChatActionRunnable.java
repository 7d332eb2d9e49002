/*
 * Carries a text and a success flag to InCallChatController when run, so a send, retry or remote
 * outcome can be delivered later, for example after being posted to a handler. The kind code picks
 * which of three static delivery methods receives the values.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ChatActionRunnable implements Runnable {
   public final int kind;
   public final boolean flag;
   public final InCallChatController controller;
   public final String text;

   public ChatActionRunnable(InCallChatController controller, boolean flag, String text, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.flag = flag;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         InCallChatController target = this.controller;
         boolean success = this.flag;
         InCallChatController.deliverSendResult(target, this.text, success);
         return;
      }
      case 1: {
         InCallChatController target = this.controller;
         boolean success = this.flag;
         InCallChatController.deliverRetryResult(target, this.text, success);
         return;
      }
      // Kinds other than 0 and 1 fall through to remote delivery.
      default: {
         InCallChatController target = this.controller;
         boolean success = this.flag;
         InCallChatController.deliverRemoteResult(target, this.text, success);
      }
      }
   }
}
