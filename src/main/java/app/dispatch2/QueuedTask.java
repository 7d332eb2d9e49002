/*
 * Runnable that hands the captured item to the target later. Variant 0 calls the target's c, and
 * any other value calls d, both with the same item.
 */
package app.dispatch2;

import yads.ji0;
import yads.ne6;

public final class QueuedTask implements Runnable {
    public final int variant;
    public final ne6 target;
    public final ji0 item;

    public QueuedTask(ne6 target, ji0 item, int i) {
        this.variant = i;
        this.target = target;
        this.item = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.target.c(this.item);
                return;
            default:
                this.target.d(this.item);
                return;
        }
    }
}
