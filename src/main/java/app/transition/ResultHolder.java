/*
 * Two separate uses share this class: result with latch for a call's outcome, and kind with first
 * and second for a role. Each constructor fills only one of the two sets.
 */
package app.transition;

import java.util.concurrent.CountDownLatch;

/**
 * Where a call run on another thread leaves its result; the latch, when set, is counted down once
 * the call has ended.
 */
public final class ResultHolder {
    public Object result;
    /**
     * A waiter that awaits the latch sees result only if result is written before countDown, so
     * the order matters.
     */
    public CountDownLatch latch;

    /**
     * Where the merged class is built with a kind, the role it plays (25: encodes a
     * BitmapDrawable's bitmap through the pool and encoder; 27: decodes animated images with the
     * header parsers and array pool) and the two objects it works with.
     */
    public int kind;
    public Object first;
    public Object second;

    /**
     * Leaves kind at 0 and first, second, result and latch all null.
     */
    public ResultHolder() {
    }

    public ResultHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
