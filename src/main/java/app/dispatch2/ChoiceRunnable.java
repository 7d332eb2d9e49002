/*
 * Runnable bound to one wn target, where kind picks the static wn method run on it: 0 calls b, 1
 * calls a, 2 calls c, and any other value calls d.
 */
package app.dispatch2;

import yads.wn;

public final class ChoiceRunnable implements Runnable {

    public final wn target;

    public final int kind;

    public ChoiceRunnable(wn _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                wn.b(target);
                break;
            case 1:
                wn.a(target);
                break;
            case 2:
                wn.c(target);
                break;
            default:
                wn.d(target);
        }
    }
}
