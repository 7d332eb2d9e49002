/*
 * Zero-argument function over an n32 owner, returning n32.a(owner) for kind 0 or n32.b(owner) for
 * any other kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.n32;

public final class NodeSupplier implements Function0 {

    public final n32 owner;

    public final int kind;

    public NodeSupplier(n32 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return n32.a(owner);
            default:
                return n32.b(owner);
        }
    }
}
