/*
 * Defers reading a value from a tq3 owner until invoke. invoke uses the kind stored at
 * construction to pick one of thirty static tq3 accessors, hands it the owner and returns what it
 * returns. Both fields are final, so one instance always calls the same accessor.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

/**
 * Function0 that returns the value chosen by {@code kind} from the bound owner.
 */
public final class OwnerSupplier3 implements Function0 {

    public final tq3 owner;
    /**
     * Numbers 0 through 28 are labeled; anything else, such as 30, goes to n9.
     */
    public final int kind;

    public OwnerSupplier3(tq3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Each branch calls a different accessor, for example kind 4 calls Y and kind 28 calls a0.
        // Renumbering a case changes what existing callers with that kind receive.
        switch (kind) {
            case 0: return tq3.i8(owner);
            case 1: return tq3.Q8(owner);
            case 2: return tq3.R8(owner);
            case 3: return tq3.S8(owner);
            case 4: return tq3.Y(owner);
            case 5: return tq3.Z8(owner);
            case 6: return tq3.a9(owner);
            case 7: return tq3.b9(owner);
            case 8: return tq3.c9(owner);
            case 9: return tq3.K1(owner);
            case 10: return tq3.d9(owner);
            case 11: return tq3.e9(owner);
            case 12: return tq3.W8(owner);
            case 13: return tq3.X8(owner);
            case 14: return tq3.Y8(owner);
            case 15: return tq3.T8(owner);
            case 16: return tq3.Z(owner);
            case 17: return tq3.U8(owner);
            case 18: return tq3.V8(owner);
            case 19: return tq3.f9(owner);
            case 20: return tq3.L1(owner);
            case 21: return tq3.g9(owner);
            case 22: return tq3.h9(owner);
            case 23: return tq3.i9(owner);
            case 24: return tq3.j9(owner);
            case 25: return tq3.k9(owner);
            case 26: return tq3.l9(owner);
            case 27: return tq3.m9(owner);
            case 28: return tq3.a0(owner);
            default: return tq3.n9(owner);
        }
    }
}
