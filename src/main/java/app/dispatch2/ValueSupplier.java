/*
 * Zero-argument function over an l51 target, returning l51.a(target) for kind 0 or l51.b(target)
 * for any other kind. The call is made anew on each invoke.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.l51;

public final class ValueSupplier implements Function0 {

    public final l51 target;

    public final int kind;

    public ValueSupplier(l51 _target, int _kind) {
        this.kind = _kind;
        this.target = _target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return l51.a(target);
            default:
                return l51.b(target);
        }
    }
}
