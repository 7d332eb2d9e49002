/*
 * Applies a boolean state to the chat controller when run: keyboard visibility for kind 0, whether
 * sending is enabled for any other kind.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ChatFlagRunnable implements Runnable {
   public final int kind;
   public final InCallChatController controller;
   public final boolean flag;

   /**
    * The flag is captured in a final field, so the value applied is the one seen when the task was
    * made, not when it runs.
    */
   public ChatFlagRunnable(InCallChatController controller, boolean flag, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.flag = flag;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         InCallChatController.applyKeyboardVisible(this.controller, this.flag);
         return;
      default:
         InCallChatController.applySendEnabled(this.controller, this.flag);
      }
   }
}
