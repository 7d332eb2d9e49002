/*
 * Wraps thirty static tq3 accessors as a Kotlin Function0 chosen by kind, passing the bound tq3
 * instance each time invoke runs and returning the result as an Object.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class SettingsGetterFn implements Function0 {
    /**
     * Values 0 to 28 select a named case; any other value falls to H4 in the default branch.
     */
    public final int kind;
    /**
     * Argument forwarded to every accessor, stored without checks.
     */
    public final tq3 source;

    public SettingsGetterFn(tq3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The mapping is positional: kind 7 calls A, kind 9 calls w0, and kind 21 calls Z0. Kinds
        // 12 to 14 call q4 to s4, and kinds 15 to 17 call n4 to p4, so consecutive kinds do not
        // always follow the name sequence.
        switch (kind) {
            case 0:
                return tq3.d4(source);
            case 1:
                return tq3.e4(source);
            case 2:
                return tq3.f4(source);
            case 3:
                return tq3.g4(source);
            case 4:
                return tq3.h4(source);
            case 5:
                return tq3.i4(source);
            case 6:
                return tq3.j4(source);
            case 7:
                return tq3.A(source);
            case 8:
                return tq3.k4(source);
            case 9:
                return tq3.w0(source);
            case 10:
                return tq3.l4(source);
            case 11:
                return tq3.m4(source);
            case 12:
                return tq3.q4(source);
            case 13:
                return tq3.r4(source);
            case 14:
                return tq3.s4(source);
            case 15:
                return tq3.n4(source);
            case 16:
                return tq3.o4(source);
            case 17:
                return tq3.p4(source);
            case 18:
                return tq3.w4(source);
            case 19:
                return tq3.B(source);
            case 20:
                return tq3.x0(source);
            case 21:
                return tq3.Z0(source);
            case 22:
                return tq3.x4(source);
            case 23:
                return tq3.y4(source);
            case 24:
                return tq3.C4(source);
            case 25:
                return tq3.D4(source);
            case 26:
                return tq3.E4(source);
            case 27:
                return tq3.F4(source);
            case 28:
                return tq3.G4(source);
            // Reached for kind 29 and for any out-of-range kind.
            default:
                return tq3.H4(source);
        }
    }
}
