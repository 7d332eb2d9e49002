/*
 * Wraps thirty static tq3 accessors as a Kotlin Function0, with kind chosen at construction and
 * the tq3 instance passed on every invoke. The result is returned as an Object, uncached, so
 * repeated calls reflect the accessor's current value.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class StatsGetterFn implements Function0 {
    /**
     * Values 0 to 28 pick a named case; any other value reaches b5.
     */
    public final int kind;
    /**
     * Sole argument given to the selected accessor.
     */
    public final tq3 source;

    public StatsGetterFn(tq3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Names jump around the sequence: kind 5 calls I4 before kinds 0 and 1 call L4 and M4, and
        // kind 16 calls the plain c. For example, kind 24 reaches tq3.l(source).
        switch (kind) {
            case 0:
                return tq3.L4(source);
            case 1:
                return tq3.M4(source);
            case 2:
                return tq3.y0(source);
            case 3:
                return tq3.C(source);
            case 4:
                return tq3.N4(source);
            case 5:
                return tq3.I4(source);
            case 6:
                return tq3.J4(source);
            case 7:
                return tq3.K4(source);
            case 8:
                return tq3.t4(source);
            case 9:
                return tq3.u4(source);
            case 10:
                return tq3.v4(source);
            case 11:
                return tq3.z4(source);
            case 12:
                return tq3.A4(source);
            case 13:
                return tq3.z0(source);
            case 14:
                return tq3.B4(source);
            case 15:
                return tq3.D(source);
            case 16:
                return tq3.c(source);
            case 17:
                return tq3.R4(source);
            case 18:
                return tq3.S4(source);
            case 19:
                return tq3.T4(source);
            case 20:
                return tq3.X4(source);
            case 21:
                return tq3.Y4(source);
            case 22:
                return tq3.Z4(source);
            case 23:
                return tq3.U4(source);
            case 24:
                return tq3.l(source);
            case 25:
                return tq3.V4(source);
            case 26:
                return tq3.W4(source);
            case 27:
                return tq3.a5(source);
            case 28:
                return tq3.E(source);
            // Catches kind 29 and every value outside 0 to 28.
            default:
                return tq3.b5(source);
        }
    }
}
