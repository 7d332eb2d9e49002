/*
 * Defers one of six calls that each take a target and an argument, with the kind code choosing the
 * call and the types both untyped fields are cast to. It can be run directly or from
 * TaskCompleteListener once a Play services task completes.
 */
package com.norritec.meet.call.people.livechat.webrtc;

import android.content.Intent;
import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public TaskRunnable(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         FemaleCallEndTask.invokeStartIntent((FemaleCallEndTask)this.target, (Intent)this.argument);
         return;
      case 1:
         MatchClaimTransaction.launchCallActivity((MatchClaimTransaction)this.target, (DataSnapshot)this.argument);
         return;
      case 2:
         ((CallStatusListener)this.target).handleCallStatus((String)this.argument);
         return;
      case 3:
         ((ConnIdListener)this.target).watchConnectionId((DatabaseReference)this.argument);
         return;
      case 4:
         // Kind 4 uses the target as an int array rather than an object with methods, passing it
         // and the runnable to FreeVideoCall.
         FreeVideoCall.decrementAndRun((int[])this.target, (Runnable)this.argument);
         return;
      default:
         InCallChromeAutoHide.onFadeOutEnd((InCallChromeAutoHide)this.target, (View)this.argument);
      }
   }
}
