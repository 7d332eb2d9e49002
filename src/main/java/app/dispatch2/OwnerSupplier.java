/*
 * Zero-argument function built over either an fo2 or a tq3. The constructor used sets one owner
 * field, leaves the other null and records the choice in accessors, which invoke checks first. The
 * same kind value therefore means different things in the two modes: for example, kind 1 calls
 * fo2.b in one mode and tq3.T in the other.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.fo2;
import yads.tq3;

/**
 * Supplier over fo2. Kind 0 calls a, and any other kind calls b.
 * Built over a tq3 instead, it is the Function0 that returns the value chosen by {@code kind}
 * from the bound owner.
 */
public final class OwnerSupplier implements Function0 {

    public final fo2 owner;

    public final tq3 accessorOwner;

    /** True when built over a tq3: invoke then goes through the tq3 accessors. */
    private final boolean accessors;

    public final int kind;

    public OwnerSupplier(fo2 _owner, int _kind) {
        this.kind = _kind;
        this.owner = _owner;
        this.accessorOwner = null;
        this.accessors = false;
    }

    public OwnerSupplier(tq3 owner, int kind) {
        this.kind = kind;
        this.owner = null;
        this.accessorOwner = owner;
        this.accessors = true;
    }

    @Override
    public final Object invoke() {
        // Checked before the switch so that the field left null by the other constructor is never
        // handed to a helper.
        if (accessors) {
            return invokeAccessor(accessorOwner);
        }
        switch (kind) {
            case 0:
                return fo2.a(owner);
            default:
                return fo2.b(owner);
        }
    }

    private Object invokeAccessor(tq3 owner) {
        // Kinds 0 to 28 each map to one accessor in no letter order, and any other value falls to
        // F8. For example, kind 12 calls U7.
        switch (kind) {
            case 0: return tq3.X7(owner);
            case 1: return tq3.T(owner);
            case 2: return tq3.F1(owner);
            case 3: return tq3.e1(owner);
            case 4: return tq3.Y7(owner);
            case 5: return tq3.Z7(owner);
            case 6: return tq3.d8(owner);
            case 7: return tq3.e8(owner);
            case 8: return tq3.f8(owner);
            case 9: return tq3.a8(owner);
            case 10: return tq3.b8(owner);
            case 11: return tq3.c8(owner);
            case 12: return tq3.U7(owner);
            case 13: return tq3.V7(owner);
            case 14: return tq3.G1(owner);
            case 15: return tq3.U(owner);
            case 16: return tq3.W7(owner);
            case 17: return tq3.j8(owner);
            case 18: return tq3.k8(owner);
            case 19: return tq3.l8(owner);
            case 20: return tq3.v8(owner);
            case 21: return tq3.w8(owner);
            case 22: return tq3.x8(owner);
            case 23: return tq3.y8(owner);
            case 24: return tq3.z8(owner);
            case 25: return tq3.H1(owner);
            case 26: return tq3.A8(owner);
            case 27: return tq3.V(owner);
            case 28: return tq3.E8(owner);
            default: return tq3.F8(owner);
        }
    }
}
