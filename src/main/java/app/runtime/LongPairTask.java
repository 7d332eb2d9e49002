package app.runtime;

import internal.J.N;

/**
 * Passes both stored values to native code unchanged when run.
 */
public final class LongPairTask implements Runnable {
    public final long callbackRef;
    public final long extraRef;

    public LongPairTask(long j, long j2) {
        this.callbackRef = j;
        this.extraRef = j2;
    }

    @Override
    public final void run() {
        N.MJcct7gJ(this.callbackRef, this.extraRef);
    }
}
