/*
 * Packages one of two calls that deliver a stored ji0 event to an nm target, as a Runnable for
 * deferred execution.
 */
package app.dispatch2;

import yads.ji0;
import yads.nm;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final ji0 event;
    public final nm target;

    public EventRunnable(nm target, ji0 event, int kind) {
        this.kind = kind;
        this.target = target;
        this.event = event;
    }

    @Override
    public final void run() {
        // Kind 0 calls c and any other kind calls d. This is the reverse of ErrorRunnable, where
        // kind 0 calls d.
        switch (kind) {
            case 0:
                target.c(event);
                return;
            default:
                target.d(event);
                return;
        }
    }
}
