/*
 * Adapts a g82 formatting call into a one-argument Kotlin Function1 that takes Spanned text and
 * applies it to a bound zo1 view.
 */
package app.dispatch2;

import android.text.Spanned;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import yads.g82;
import yads.zo1;

public final class SpannedApplyFn implements Function1 {
    public final int kind;
    public final zo1 view;

    public SpannedApplyFn(zo1 view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object text) {
        // Kind 0 casts the view to TextView and picks that g82.a overload, which throws
        // ClassCastException if the zo1 instance is not a TextView. Other kinds pass zo1 directly
        // to a different overload. Either branch throws ClassCastException if the argument is not
        // Spanned.
        switch (kind) {
            case 0:
                return g82.a((TextView) view, (Spanned) text);
            default:
                return g82.a(view, (Spanned) text);
        }
    }
}
