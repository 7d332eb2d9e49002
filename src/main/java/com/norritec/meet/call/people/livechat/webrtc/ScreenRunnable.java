/*
 * Turns camera and chrome operations on FemaleCallScreen into Runnables: releasing or opening the
 * front camera through FemaleCallCameraToggle, starting or releasing the camera, keeping chrome
 * visible, or resetting the camera.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class ScreenRunnable implements Runnable {
   public final int kind;
   public final FemaleCallScreen screen;

   public ScreenRunnable(FemaleCallScreen screen, int kind) {
      this.kind = kind;
      this.screen = screen;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         FemaleCallCameraToggle.invokeReleaseCamera(this.screen);
         return;
      case 1:
         FemaleCallCameraToggle.invokeOpenFrontCamera(this.screen);
         return;
      case 2:
         FemaleCallScreen.invokeStartCamera(this.screen);
         return;
      case 3:
         FemaleCallScreen.invokeReleaseCamera(this.screen);
         return;
      case 4:
         FemaleCallScreen.invokeKeepChromeVisible(this.screen);
         return;
      // Only this branch calls an instance method; the others go through static helpers.
      default:
         this.screen.resetCamera();
      }
   }
}
