/*
 * Runs one of three static o25 methods on the owner captured at construction, chosen by the
 * selector.
 */
package app.dispatch2;

import yads.o25;

public final class OwnerRunnable implements Runnable {

    // Index of the call that run() makes.
    public final int selector;

    public final o25 owner;

    public OwnerRunnable(o25 owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Selector 0 runs o25.b, 1 runs o25.c and any other value runs o25.a.
        switch (this.selector) {
            case 0:
                o25.b(this.owner);
                return;
            case 1:
                o25.c(this.owner);
                return;
            default:
                o25.a(this.owner);
                return;
        }
    }
}
