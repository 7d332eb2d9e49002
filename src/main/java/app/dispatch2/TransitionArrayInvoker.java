/*
 * Maps an int array to a result through one of six static helpers, two each on it2, q96 and qm5,
 * chosen by kinds 0 to 5. Each receives the stored TransitionValues with the array, and any kind
 * above 5 or below 0 goes to qm5.b.
 */
package app.dispatch2;

import androidx.transition.TransitionValues;

import kotlin.jvm.functions.Function1;

import yads.it2;
import yads.q96;
import yads.qm5;

public final class TransitionArrayInvoker implements Function1 {
    public final TransitionValues values;
    public final int kind;

    public TransitionArrayInvoker(TransitionValues transitionValues, int kind) {
        this.kind = kind;
        this.values = transitionValues;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an int array; any other type fails with ClassCastException
                // before a helper runs.
                return it2.a(this.values, (int[]) obj);
            case 1:
                return it2.b(this.values, (int[]) obj);
            case 2:
                return q96.a(this.values, (int[]) obj);
            case 3:
                return q96.b(this.values, (int[]) obj);
            case 4:
                return qm5.a(this.values, (int[]) obj);
            default:
                return qm5.b(this.values, (int[]) obj);
        }
    }
}
