/*
 * Defers a retry of a waiting-entry write: when run, it passes the held transaction and integer
 * value to one of two static retry methods, chosen by the kind code.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class CallbackRunnable implements Runnable {
   public final int kind;
   public final WaitingEntryTransaction owner;
   public final int value;

   public CallbackRunnable(WaitingEntryTransaction owner, int value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         WaitingEntryTransaction.retryWaitingWriteAfterError(this.owner, this.value);
         return;
      // Every kind other than 0 takes this branch.
      default:
         WaitingEntryTransaction.retryWaitingWriteNotCommitted(this.owner, this.value);
      }
   }
}
