/*
 * i14 adapter that forwards both arguments of each a call, unchanged and in the same order, to a
 * stored q14 listener.
 */
package app.dispatch2;

import yads.cs;
import yads.i14;
import yads.kx5;
import yads.q14;

public final class ForwardingListener implements i14 {

    public final q14 listener;

    public ForwardingListener(q14 q14Var) {
        this.listener = q14Var;
    }

    @Override // yads.i14
    public final void a(cs callable, kx5 state) {

        this.listener.a(callable, state);
    }
}
