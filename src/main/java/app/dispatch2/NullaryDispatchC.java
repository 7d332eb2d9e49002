/*
 * A Function0 bound to one tq3 that calls one of twenty-one static tq3 methods with that target,
 * picked by the selector, and returns that method's result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

/*
 * Nullary-specialized lambda-callsite dispatcher (group C).
 */
public final class NullaryDispatchC implements Function0 {
    public final int selector;
    /**
     * This target is passed unchanged as the only argument in every case.
     */
    public final tq3 target;

    public NullaryDispatchC(tq3 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 19 name their methods directly, and 20 and any other value fall to
        // tq3.k1. The numbering is separate from NullaryDispatchB's, so selector 7 calls tq3.r
        // here but tq3.Y1 in that class.
        switch (selector) {
            case 0:
                return tq3.r2(target);
            case 1:
                return tq3.s2(target);
            case 2:
                return tq3.t2(target);
            case 3:
                return tq3.u2(target);
            case 4:
                return tq3.v2(target);
            case 5:
                return tq3.w2(target);
            case 6:
                return tq3.x2(target);
            case 7:
                return tq3.r(target);
            case 8:
                return tq3.y2(target);
            case 9:
                return tq3.j1(target);
            case 10:
                return tq3.z2(target);
            case 11:
                return tq3.A2(target);
            case 12:
                return tq3.B2(target);
            case 13:
                return tq3.C2(target);
            case 14:
                return tq3.D2(target);
            case 15:
                return tq3.E2(target);
            case 16:
                return tq3.F2(target);
            case 17:
                return tq3.G2(target);
            case 18:
                return tq3.H2(target);
            case 19:
                return tq3.s(target);
            default:
                return tq3.k1(target);
        }
    }
}
