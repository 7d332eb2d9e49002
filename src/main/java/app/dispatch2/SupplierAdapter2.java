/*
 * Function0 that returns one of three static bo6 results for a stored target, chosen by kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.bo6;

public final class SupplierAdapter2 implements Function0 {

    public final int kind;
    public final bo6 target;


    public SupplierAdapter2(bo6 bo6Var, int i) {
        this.kind = i;
        this.target = bo6Var;
    }

    @Override
    public final Object invoke() {

        // Kinds 0 and 1 pick a and b. Every other value picks c, so an unexpected kind still
        // produces a value instead of failing.
        switch (this.kind) {
            case 0:
                return bo6.a(this.target);
            case 1:
                return bo6.b(this.target);
            default:
                return bo6.c(this.target);
        }
    }
}
