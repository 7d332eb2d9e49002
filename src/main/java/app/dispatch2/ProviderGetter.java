/*
 * ut5 getter over a zl0 owner: kind 0 returns wp2.a(owner), and any other kind returns
 * wp2.b(owner). This class caches nothing, so each get repeats the call.
 */
package app.dispatch2;

import yads.ut5;
import yads.wp2;
import yads.zl0;

public final class ProviderGetter implements ut5 {

    public final zl0 owner;

    public final int kind;

    public ProviderGetter(zl0 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return wp2.a(owner);
            default:
                return wp2.b(owner);
        }
    }
}
