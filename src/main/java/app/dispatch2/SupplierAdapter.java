/*
 * Zero-argument function over an l44 target, returning l44.a(target) for kind 0 or l44.b(target)
 * for any other kind. The call is made anew on each invoke.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.l44;

public final class SupplierAdapter implements Function0 {

    public final l44 target;

    public final int kind;

    public SupplierAdapter(l44 _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return l44.a(target);
            default:
                return l44.b(target);
        }
    }
}
