/*
 * Runnable that defers a call on the target with an int count and a long timestamp. The two
 * constructors differ only in parameter order, and that order alone fixes the variant.
 */
package app.dispatch2;

import yads.ne6;

public final class DelayedCall implements Runnable {
    public final int variant;
    public final ne6 target;
    public final int count;
    public final long timestamp;

    /**
     * The (int, long) form sets variant 0, so run calls the target's b with the count first.
     */
    public DelayedCall(ne6 target, int count, long timestamp) {
        this.variant = 0;
        this.target = target;
        this.count = count;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.target.b(this.count, this.timestamp);
                return;
            default:
                this.target.a(this.timestamp, this.count);
                return;
        }
    }

    /**
     * The (long, int) form sets variant 1, so run calls a with the timestamp first. Swapping the
     * argument order when constructing changes which method runs.
     */
    public DelayedCall(ne6 target, long timestamp, int count) {
        this.variant = 1;
        this.target = target;
        this.timestamp = timestamp;
        this.count = count;
    }
}
