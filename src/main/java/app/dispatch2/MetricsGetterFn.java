/*
 * Wraps thirty static nq0 accessors as a Kotlin Function0, selected by kind and applied to a bound
 * nq0 instance. Each invoke forwards the instance to the chosen accessor and returns the result as
 * an Object, with nothing cached between calls.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.nq0;

public final class MetricsGetterFn implements Function0 {
    /**
     * Values 0 to 28 select a named case; any other value, including negatives, reaches H in the
     * default branch.
     */
    public final int kind;
    /**
     * Instance passed as the sole argument to the selected accessor.
     */
    public final nq0 source;

    public MetricsGetterFn(nq0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The case order does not follow the names: kind 0 calls g0, kind 9 calls a, and kind 24
        // calls g. These single-argument accessors are distinct overloads from the no-argument nq0
        // calls in ZeroArgFactoryFn, for example g(source) here versus g() there.
        switch (kind) {
            case 0:
                return nq0.g0(source);
            case 1:
                return nq0.S(source);
            case 2:
                return nq0.c0(source);
            case 3:
                return nq0.z(source);
            case 4:
                return nq0.d0(source);
            case 5:
                return nq0.P(source);
            case 6:
                return nq0.a0(source);
            case 7:
                return nq0.Y(source);
            case 8:
                return nq0.e(source);
            case 9:
                return nq0.a(source);
            case 10:
                return nq0.n0(source);
            case 11:
                return nq0.o0(source);
            case 12:
                return nq0.Q(source);
            case 13:
                return nq0.J(source);
            case 14:
                return nq0.h0(source);
            case 15:
                return nq0.l0(source);
            case 16:
                return nq0.W(source);
            case 17:
                return nq0.b0(source);
            case 18:
                return nq0.k0(source);
            case 19:
                return nq0.j0(source);
            case 20:
                return nq0.i0(source);
            case 21:
                return nq0.m0(source);
            case 22:
                return nq0.L(source);
            case 23:
                return nq0.I(source);
            case 24:
                return nq0.g(source);
            case 25:
                return nq0.n(source);
            case 26:
                return nq0.w(source);
            case 27:
                return nq0.N(source);
            case 28:
                return nq0.h(source);
            // Reached for kind 29 and every unlisted value, so kind 50 also calls H.
            default:
                return nq0.H(source);
        }
    }
}
