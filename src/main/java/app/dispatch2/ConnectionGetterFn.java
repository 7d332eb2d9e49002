/*
 * Wraps twenty-four static nq0 accessors as a Kotlin Function0, chosen by an integer kind and
 * applied to a bound nq0 instance. The constructor stores both values, and each invoke forwards
 * the instance to the selected accessor and returns its result as an Object.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.nq0;

public final class ConnectionGetterFn implements Function0 {
    /**
     * Values 0 to 22 select a named case; anything else reaches U in the default branch.
     */
    public final int kind;
    /**
     * The instance passed to whichever accessor kind selects; stored without a null check.
     */
    public final nq0 source;

    public ConnectionGetterFn(nq0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The mapping is positional, not alphabetical: kind 0 calls k and kind 1 calls B. The call
        // is repeated on each invoke, and no result is kept.
        switch (kind) {
            case 0:
                return nq0.k(source);
            case 1:
                return nq0.B(source);
            case 2:
                return nq0.f0(source);
            case 3:
                return nq0.u(source);
            case 4:
                return nq0.q(source);
            case 5:
                return nq0.r(source);
            case 6:
                return nq0.o(source);
            case 7:
                return nq0.x(source);
            case 8:
                return nq0.T(source);
            case 9:
                return nq0.F(source);
            case 10:
                return nq0.C(source);
            case 11:
                return nq0.v(source);
            case 12:
                return nq0.A(source);
            case 13:
                return nq0.M(source);
            case 14:
                return nq0.Z(source);
            case 15:
                return nq0.E(source);
            case 16:
                return nq0.i(source);
            case 17:
                return nq0.c(source);
            case 18:
                return nq0.X(source);
            case 19:
                return nq0.O(source);
            case 20:
                return nq0.b(source);
            case 21:
                return nq0.R(source);
            case 22:
                return nq0.d(source);
            // Reached for kind 23 and for any value outside 0 to 22, so kind 99 also calls U.
            default:
                return nq0.U(source);
        }
    }
}
