/*
 * Adds a message text to the chat controller when run: kind 0 appends it as incoming, any other
 * kind as outgoing.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ChatTextRunnable implements Runnable {
   public final int kind;
   public final InCallChatController controller;
   public final String text;

   /**
    * The text is stored as given; a null text is passed on to the controller unchanged.
    */
   public ChatTextRunnable(InCallChatController controller, String text, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         InCallChatController.appendIncomingMessage(this.controller, this.text);
         return;
      default:
         InCallChatController.appendOutgoingMessage(this.controller, this.text);
      }
   }
}
