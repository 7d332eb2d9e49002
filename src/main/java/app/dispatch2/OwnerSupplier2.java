/*
 * Wraps a tq3 instance and a selector into a Function0. Each invoke calls the one static tq3
 * accessor the selector names, passing the owner, and returns its result. Thirty branches map
 * kinds to thirty different accessors.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

/**
 * Function0 that returns the value chosen by {@code kind} from the bound owner.
 */
public final class OwnerSupplier2 implements Function0 {

    public final tq3 owner;
    /**
     * Any value outside 0 to 28 falls to the default and calls h8; both 29 and -1 do.
     */
    public final int kind;

    public OwnerSupplier2(tq3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The mapping does not follow the names: kind 9 calls W and kind 22 calls e. Changing a
        // number therefore reroutes a caller to an unrelated accessor.
        switch (kind) {
            case 0: return tq3.G8(owner);
            case 1: return tq3.K8(owner);
            case 2: return tq3.L8(owner);
            case 3: return tq3.M8(owner);
            case 4: return tq3.N8(owner);
            case 5: return tq3.O8(owner);
            case 6: return tq3.I1(owner);
            case 7: return tq3.P8(owner);
            case 8: return tq3.H8(owner);
            case 9: return tq3.W(owner);
            case 10: return tq3.I8(owner);
            case 11: return tq3.J8(owner);
            case 12: return tq3.s8(owner);
            case 13: return tq3.t8(owner);
            case 14: return tq3.u8(owner);
            case 15: return tq3.B8(owner);
            case 16: return tq3.C8(owner);
            case 17: return tq3.J1(owner);
            case 18: return tq3.D8(owner);
            case 19: return tq3.p8(owner);
            case 20: return tq3.q8(owner);
            case 21: return tq3.X(owner);
            case 22: return tq3.e(owner);
            case 23: return tq3.r8(owner);
            case 24: return tq3.m8(owner);
            case 25: return tq3.n8(owner);
            case 26: return tq3.o8(owner);
            case 27: return tq3.g8(owner);
            case 28: return tq3.n(owner);
            default: return tq3.h8(owner);
        }
    }
}
