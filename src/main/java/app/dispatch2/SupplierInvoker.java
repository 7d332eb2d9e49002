/*
 * Produces a value on demand. It stores four untyped values and, when invoked, casts them to the
 * parameter types of ua6.a for kind 0 or vg.a for any other kind, returning that call's result.
 */
package app.dispatch2;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.ci6;
import yads.lm6;
import yads.ua6;
import yads.v75;
import yads.vg;

public final class SupplierInvoker implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public SupplierInvoker(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The fourth value reaches ua6.a uncast, so any type is accepted there.
                return ua6.a((ua6) this.first, (v75) this.second, (ci6) this.third, this.fourth);
            default:
                // Casts happen only at invocation, so wrongly typed values fail then with
                // ClassCastException, not at construction.
                return vg.a((lm6) this.first, (Context) this.second, (vg) this.third, (String) this.fourth);
        }
    }
}
