/*
 * Function0 that returns e42.c or e42.e for a stored te, chosen by kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.e42;
import yads.te;

public final class ThrowableSupplier implements Function0 {

    public final int kind;
    public final te target;


    public ThrowableSupplier(te teVar, int i) {
        this.kind = i;
        this.target = teVar;
    }

    @Override
    public final Object invoke() {

        // Kind 0 selects c, and every other kind selects e. The target is fixed, so each invoke
        // works on the same te.
        switch (this.kind) {
            case 0:
                return e42.c(this.target);
            default:
                return e42.e(this.target);
        }
    }
}
