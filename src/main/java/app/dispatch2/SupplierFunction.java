/*
 * Exposes one of three static kn6 calls on a captured kn6 as a no-argument Kotlin function. Kind 0
 * calls b, kind 1 calls a, and any other kind calls c.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.kn6;

public final class SupplierFunction implements Function0 {

    public final int kind;
    public final kn6 target;


    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return kn6.b(this.target);
            case 1:
                return kn6.a(this.target);
            default:
                return kn6.c(this.target);
        }
    }

    public SupplierFunction(kn6 target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
