/*
 * Wraps one of five static ee6 operations on a captured ee6 instance as a Runnable. The mapping
 * from kind to method is not alphabetical: 0 runs b, 1 runs a, 2 runs d, 3 runs c, and any other
 * value runs e.
 */
package app.dispatch2;

import yads.ee6;

public final class StepRunnable implements Runnable {

    public final int kind;
    public final ee6 target;


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ee6.b(this.target);
                return;
            case 1:
                ee6.a(this.target);
                return;
            case 2:
                ee6.d(this.target);
                return;
            case 3:
                ee6.c(this.target);
                return;
            default:
                ee6.e(this.target);
                return;
        }
    }

    public StepRunnable(ee6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
