package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.fo2;

/**
 * Supplier over fo2. Kind 0 calls a, and any other kind calls b.
 */
public final class OwnerSupplier implements Function0 {

    public final fo2 owner;

    public final int kind;

    public OwnerSupplier(fo2 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fo2.a(owner);
            default:
                return fo2.b(owner);
        }
    }
}
