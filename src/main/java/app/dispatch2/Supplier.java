/*
 * Function0 whose invoke returns bn6.a or bn6.b applied to the stored target.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function0;

import yads.bn6;

public final class Supplier implements Function0 {

    public final int kind;
    public final bn6 target;

    public Supplier(bn6 bn6Var, int i) {
        this.kind = i;
        this.target = bn6Var;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        // Only kind 0 selects a. Every other value, negatives included, selects b.
        switch (this.kind) {
            case 0:
                return bn6.a(this.target);
            default:
                return bn6.b(this.target);
        }
    }
}
