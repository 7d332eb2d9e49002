/*
 * Runs one of four stop or check actions on an untyped target when run; the kind code decides both
 * the action and the type the target is cast to.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.widget.VideoView;

public final class DelayedTask implements Runnable {
   public final int kind;
   public final Object target;

   public DelayedTask(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         FemaleCallVideoStopTask.invokeStopPlayback((FemaleCallVideoStopTask)this.target);
         return;
      case 1:
         FemaleCallVideoStopTask2.invokeStopPlayback((FemaleCallVideoStopTask2)this.target);
         return;
      case 2:
         ((PreMediaRoomListener)this.target).checkPreMediaRoom();
         return;
      default:
         // Any kind other than 0, 1 or 2 expects a VideoView target.
         FemaleCallScreen.stopVideoPlayback((VideoView)this.target);
      }
   }
}
