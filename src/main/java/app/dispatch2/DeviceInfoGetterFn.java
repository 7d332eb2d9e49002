/*
 * Wraps eighteen static gf0 accessors as a Kotlin Function0, selected by an integer kind and
 * applied to a bound gf0 instance. invoke forwards that instance to the chosen accessor on every
 * call and returns its result as an Object.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.gf0;

public final class DeviceInfoGetterFn implements Function0 {
    public final int kind;
    /**
     * Only argument passed to the accessor; stored as given.
     */
    public final gf0 source;

    public DeviceInfoGetterFn(gf0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The order is not alphabetical: kind 0 calls p, kind 5 calls b, and kind 14 calls a.
        // Kinds 0 to 16 are named, and every other value reaches n.
        switch (kind) {
            case 0:
                return gf0.p(source);
            case 1:
                return gf0.o(source);
            case 2:
                return gf0.r(source);
            case 3:
                return gf0.k(source);
            case 4:
                return gf0.j(source);
            case 5:
                return gf0.b(source);
            case 6:
                return gf0.d(source);
            case 7:
                return gf0.c(source);
            case 8:
                return gf0.h(source);
            case 9:
                return gf0.q(source);
            case 10:
                return gf0.g(source);
            case 11:
                return gf0.f(source);
            case 12:
                return gf0.e(source);
            case 13:
                return gf0.i(source);
            case 14:
                return gf0.a(source);
            case 15:
                return gf0.l(source);
            case 16:
                return gf0.m(source);
            // Catches kind 17 and any value outside 0 to 16.
            default:
                return gf0.n(source);
        }
    }
}
