/*
 * Packs twelve argument-free chat actions into one Runnable: scrolling, keyboard show and hide,
 * message refresh, input clearing, typing indicator, panel expand and collapse, unread badge,
 * focus and dismiss. The kind code chosen at construction selects the action; kinds 0 to 10 map
 * one to one and any other value dismisses the panel.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ChatStepRunnable implements Runnable {
   public final int kind;
   public final InCallChatController controller;

   public ChatStepRunnable(InCallChatController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         InCallChatController.scrollToBottom(this.controller);
         return;
      case 1:
         InCallChatController.hideKeyboard(this.controller);
         return;
      case 2:
         InCallChatController.showKeyboard(this.controller);
         return;
      case 3:
         InCallChatController.refreshMessages(this.controller);
         return;
      case 4:
         InCallChatController.clearInput(this.controller);
         return;
      case 5:
         InCallChatController.hideTypingIndicator(this.controller);
         return;
      case 6:
         InCallChatController.showTypingIndicator(this.controller);
         return;
      case 7:
         InCallChatController.expandPanel(this.controller);
         return;
      case 8:
         InCallChatController.collapsePanel(this.controller);
         return;
      case 9:
         InCallChatController.updateUnreadBadge(this.controller);
         return;
      case 10:
         InCallChatController.focusInput(this.controller);
         return;
      // A code above 10 or below 0 dismisses the panel rather than failing.
      default:
         InCallChatController.dismissPanel(this.controller);
      }
   }
}
