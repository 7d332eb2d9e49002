/*
 * Defers fetching one value from a tq3 instance until invoke runs. The kind fixed at construction
 * picks which of thirty static tq3 accessors is called with the bound owner, and invoke returns
 * that accessor's result directly.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

/**
 * Function0 that returns the value chosen by {@code kind} from the bound owner.
 */
public final class OwnerInvoker implements Function0 {

    /**
     * Passed as-is to every accessor; the class itself never reads it.
     */
    public final tq3 owner;
    /**
     * Values 0 to 28 each select their own accessor. Any other value, negative ones included,
     * selects T7.
     */
    public final int kind;

    public OwnerInvoker(tq3 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Case order does not follow accessor names (7 calls R, 10 calls D1), so look up a kind's
        // accessor here rather than guessing from a pattern.
        switch (kind) {
            case 0: return tq3.u7(owner);
            case 1: return tq3.v7(owner);
            case 2: return tq3.w7(owner);
            case 3: return tq3.x7(owner);
            case 4: return tq3.y7(owner);
            case 5: return tq3.z7(owner);
            case 6: return tq3.A7(owner);
            case 7: return tq3.R(owner);
            case 8: return tq3.B7(owner);
            case 9: return tq3.C7(owner);
            case 10: return tq3.D1(owner);
            case 11: return tq3.D7(owner);
            case 12: return tq3.E7(owner);
            case 13: return tq3.I7(owner);
            case 14: return tq3.J7(owner);
            case 15: return tq3.K7(owner);
            case 16: return tq3.O7(owner);
            case 17: return tq3.P7(owner);
            case 18: return tq3.Q7(owner);
            case 19: return tq3.S(owner);
            case 20: return tq3.L7(owner);
            case 21: return tq3.E1(owner);
            case 22: return tq3.M7(owner);
            case 23: return tq3.N7(owner);
            case 24: return tq3.F7(owner);
            case 25: return tq3.G7(owner);
            case 26: return tq3.H7(owner);
            case 27: return tq3.R7(owner);
            case 28: return tq3.S7(owner);
            default: return tq3.T7(owner);
        }
    }
}
