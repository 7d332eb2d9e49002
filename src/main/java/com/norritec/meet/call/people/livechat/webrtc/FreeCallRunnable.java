/*
 * Wraps eight FreeVideoCall steps as Runnables so they can be posted or scheduled: fallback
 * checks, fake-call timeout and reloading, timer setup, background cache load, resuming the real
 * call connection and retry ticks. The kind code picks one static method, which receives the held
 * call.
 */
package com.norritec.meet.call.people.livechat.webrtc;

public final class FreeCallRunnable implements Runnable {
   public final int kind;
   public final FreeVideoCall call;

   public FreeCallRunnable(FreeVideoCall call, int kind) {
      this.kind = kind;
      this.call = call;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         FreeVideoCall.onLegacyFallbackCheck(this.call);
         return;
      case 1:
         FreeVideoCall.onFakeCallTimeout(this.call);
         return;
      case 2:
         FreeVideoCall.scheduleInitialTimers(this.call);
         return;
      case 3:
         FreeVideoCall.onReloadFakeCallRequested(this.call);
         return;
      case 4:
         FreeVideoCall.loadCachedFakeCallInBackground(this.call);
         return;
      case 5:
         FreeVideoCall.resumeRealCallConnection(this.call);
         return;
      case 6:
         FreeVideoCall.onRetryTick(this.call);
         return;
      // Kind 7 and any other unlisted value run the matcher fallback timeout.
      default:
         FreeVideoCall.onMatcherFallbackTimeout(this.call);
      }
   }
}
