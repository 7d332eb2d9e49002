/*
 * Packages one of two calls that pass a stored Exception to an nm listener, as a Runnable that can
 * be posted and run later.
 */
package app.dispatch2;

import yads.nm;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final nm listener;
    public final Exception error;

    public ErrorRunnable(nm listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        // Kind 0 calls d and every other value calls c; EventRunnable maps kind 0 the opposite
        // way, to c.
        switch (kind) {
            case 0:
                listener.d(error);
                return;
            default:
                listener.c(error);
                return;
        }
    }
}
