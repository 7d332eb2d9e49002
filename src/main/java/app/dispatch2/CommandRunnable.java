/*
 * Runnable that delivers a fixed source, callback and payload to one of three methods on a stored
 * k14 receiver, chosen by kind. The call is set up at construction and carried out whenever run()
 * is invoked.
 */
package app.dispatch2;

import yads.cu3;
import yads.k14;
import yads.l14;
import yads.r04;

public final class CommandRunnable implements Runnable {

    public final int kind;
    public final k14 receiver;
    public final l14 source;
    public final cu3 callback;
    public final r04 payload;

    /**
     * Kind is the last constructor argument. The other four are stored exactly as given, with no
     * null checks.
     */
    public CommandRunnable(k14 k14Var, l14 l14Var, cu3 cu3Var, r04 r04Var, int i) {
        this.kind = i;
        this.receiver = k14Var;
        this.source = l14Var;
        this.callback = cu3Var;
        this.payload = r04Var;
    }

    @Override
    public final void run() {

        // Kind 0 calls a, kind 1 calls b, and anything else calls c. All three receive the same
        // three arguments in the same order.
        switch (this.kind) {
            case 0:
                this.receiver.a(this.source, this.callback, this.payload);
                return;
            case 1:
                this.receiver.b(this.source, this.callback, this.payload);
                return;
            default:
                this.receiver.c(this.source, this.callback, this.payload);
                return;
        }
    }
}
