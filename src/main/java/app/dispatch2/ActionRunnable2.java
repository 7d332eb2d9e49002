/*
 * Runnable that calls one of two no-argument methods on a stored r85, chosen by kind.
 */
package app.dispatch2;

import yads.r85;

public final class ActionRunnable2 implements Runnable {

    public final int kind;
    public final r85 target;


    public ActionRunnable2(r85 r85Var, int i) {
        this.kind = i;
        this.target = r85Var;
    }


    @Override // java.lang.Runnable
    public final void run() {

        // Only kind 0 calls b(). Any other kind, such as 1 or 7, calls a().
        switch (this.kind) {
            case 0:
                this.target.b();
                return;
            default:
                this.target.a();
                return;
        }
    }
}
