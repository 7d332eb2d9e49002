/*
 * Wraps thirty static tq3 accessors as a Kotlin Function0, with the accessor selected by an
 * integer kind and the tq3 instance bound at construction. invoke hands the instance to the chosen
 * accessor on every call and returns the result as an Object.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class ProviderGetterFn implements Function0 {
    /**
     * Values 0 through 28 name a case; every other value is routed to c4.
     */
    public final int kind;
    /**
     * Sole argument to each accessor; never reassigned.
     */
    public final tq3 source;

    public ProviderGetterFn(tq3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Names are interleaved with shorter ones: kind 1 calls x, kind 6 calls p1, and kind 17
        // calls u0. For example, kind 13 reaches tq3.y(source). No result is cached.
        switch (kind) {
            case 0:
                return tq3.F3(source);
            case 1:
                return tq3.x(source);
            case 2:
                return tq3.G3(source);
            case 3:
                return tq3.H3(source);
            case 4:
                return tq3.I3(source);
            case 5:
                return tq3.J3(source);
            case 6:
                return tq3.p1(source);
            case 7:
                return tq3.K3(source);
            case 8:
                return tq3.L3(source);
            case 9:
                return tq3.M3(source);
            case 10:
                return tq3.N3(source);
            case 11:
                return tq3.O3(source);
            case 12:
                return tq3.P3(source);
            case 13:
                return tq3.y(source);
            case 14:
                return tq3.Q3(source);
            case 15:
                return tq3.R3(source);
            case 16:
                return tq3.S3(source);
            case 17:
                return tq3.u0(source);
            case 18:
                return tq3.T3(source);
            case 19:
                return tq3.U3(source);
            case 20:
                return tq3.V3(source);
            case 21:
                return tq3.W3(source);
            case 22:
                return tq3.X3(source);
            case 23:
                return tq3.Y3(source);
            case 24:
                return tq3.Z3(source);
            case 25:
                return tq3.z(source);
            case 26:
                return tq3.a4(source);
            case 27:
                return tq3.b4(source);
            case 28:
                return tq3.v0(source);
            // Catches kind 29 and any value outside 0 to 28.
            default:
                return tq3.c4(source);
        }
    }
}
