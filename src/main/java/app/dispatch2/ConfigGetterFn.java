/*
 * Wraps thirty static tq3 accessors as a Kotlin Function0 chosen by an integer kind fixed at
 * construction. The bound tq3 instance is handed to the chosen accessor each time invoke runs, and
 * the result is returned as an Object with no conversion.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.tq3;

public final class ConfigGetterFn implements Function0 {
    /**
     * Must stay within 0 to 28 to reach a named case; any other value falls through to the default
     * branch rather than failing.
     */
    public final int kind;
    /**
     * Sole argument forwarded to every accessor; never replaced after construction.
     */
    public final tq3 source;

    public ConfigGetterFn(tq3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Case numbers do not follow the accessor names' order: kind 2 calls l3 while kind 6 calls
        // i3, and kind 3 calls m1. Check the exact case before reusing or changing a kind value.
        switch (kind) {
            case 0:
                return tq3.g3(source);
            case 1:
                return tq3.h3(source);
            case 2:
                return tq3.l3(source);
            case 3:
                return tq3.m1(source);
            case 4:
                return tq3.m3(source);
            case 5:
                return tq3.n3(source);
            case 6:
                return tq3.i3(source);
            case 7:
                return tq3.v(source);
            case 8:
                return tq3.j3(source);
            case 9:
                return tq3.k3(source);
            case 10:
                return tq3.o3(source);
            case 11:
                return tq3.p3(source);
            case 12:
                return tq3.q3(source);
            case 13:
                return tq3.r3(source);
            case 14:
                return tq3.n1(source);
            case 15:
                return tq3.s3(source);
            case 16:
                return tq3.t3(source);
            case 17:
                return tq3.u3(source);
            case 18:
                return tq3.v3(source);
            case 19:
                return tq3.w(source);
            case 20:
                return tq3.w3(source);
            case 21:
                return tq3.x3(source);
            case 22:
                return tq3.y3(source);
            case 23:
                return tq3.z3(source);
            case 24:
                return tq3.A3(source);
            case 25:
                return tq3.o1(source);
            case 26:
                return tq3.B3(source);
            case 27:
                return tq3.C3(source);
            case 28:
                return tq3.D3(source);
            // Catches kind 29 and every unlisted value, so kind 30 or -5 both call E3.
            default:
                return tq3.E3(source);
        }
    }
}
