/*
 * Function0 that calls one of eight static bo1 methods on a stored target, chosen by kind, and
 * returns that method's result.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.bo1;

public final class Invoker implements Function0 {

    public final int kind;
    public final bo1 target;


    public Invoker(bo1 bo1Var, int i) {
        this.kind = i;
        this.target = bo1Var;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 to 6 are listed explicitly. Every other value calls bo1.a.
        switch (this.kind) {
            case 0:
                // The result of bo1.h is not returned, so kind 0 always gives null to the caller.
                bo1.h(this.target);
                return null;
            case 1:
                return bo1.f(this.target);
            case 2:
                return bo1.g(this.target);
            case 3:
                return bo1.b(this.target);
            case 4:
                return bo1.i(this.target);
            case 5:
                return bo1.c(this.target);
            case 6:
                return bo1.d(this.target);
            default:
                return bo1.a(this.target);
        }
    }
}
