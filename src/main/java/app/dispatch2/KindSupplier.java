/*
 * ut5 getter: kind 0 returns wl0.a(), and any other kind builds a new kl0 on each call.
 */
package app.dispatch2;

import yads.kl0;
import yads.ut5;
import yads.wl0;

public final class KindSupplier implements ut5 {

    public final int kind;

    public KindSupplier(int _kind) {
        this.kind = _kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return wl0.a();
            default:
                return new kl0();
        }
    }
}
