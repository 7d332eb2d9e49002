/*
 * Runnable over an s25 target, where kind runs the static methods in reverse letter order: 0 calls
 * c, 1 calls b, and any other value calls a.
 */
package app.dispatch2;

import yads.s25;

public final class RunnableAdapter implements Runnable {

    public final s25 target;

    public final int kind;

    public RunnableAdapter(s25 _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                s25.c(target);
                break;
            case 1:
                s25.b(target);
                break;
            default:
                s25.a(target);
        }
    }
}
