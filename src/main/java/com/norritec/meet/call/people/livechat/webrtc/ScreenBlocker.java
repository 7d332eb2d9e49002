/*
 * Tells InCallChromeAutoHide whether hiding is blocked by asking FemaleCallScreen about the chat
 * for kind 0 or an overlay for other kinds.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ScreenBlocker implements InCallChromeAutoHide.Blocker {
   public final int kind;
   public final FemaleCallScreen screen;

   public ScreenBlocker(FemaleCallScreen screen, int kind) {
      this.kind = kind;
      this.screen = screen;
   }

   @Override
   public final boolean isBlocking() {
      switch(this.kind) {
      case 0:
         return FemaleCallScreen.isChatBlockingChromeHide(this.screen);
      default:
         return FemaleCallScreen.isOverlayBlockingChromeHide(this.screen);
      }
   }
}
