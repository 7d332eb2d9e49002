/*
 * Adapts a TaskRunnable to a Play services task completion listener, running it once the task
 * completes.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
   public final int kind;
   public final TaskRunnable owner;

   public TaskCompleteListener(TaskRunnable owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onComplete(Task task) {
      // Each branch runs the owner the same way, whether the task succeeded or failed.
      switch(this.kind) {
      case 0:
         this.owner.run();
         return;
      case 1:
         this.owner.run();
         return;
      default:
         this.owner.run();
      }
   }
}
