/*
 * Captures a TextView, two as2 values and an fs2 value. A single-argument Kotlin callback then
 * passes them, together with its own argument, to one of three static kw5 helpers.
 */
package app.dispatch2;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import yads.as2;
import yads.fs2;
import yads.kw5;

public final class TextViewFunction implements Function1 {

    public final int kind;
    public final TextView view;
    public final as2 firstFormatter;
    public final as2 secondFormatter;
    public final fs2 formatter;


    @Override
    public final Object invoke(Object obj) {
        // All three branches pass the same five arguments in the same order, and only the helper
        // differs: b for kind 0, a for kind 1, c for any other kind.
        switch (kind) {
            case 0:
                return kw5.b(this.view, this.firstFormatter, this.secondFormatter, this.formatter, obj);
            case 1:
                return kw5.a(this.view, this.firstFormatter, this.secondFormatter, this.formatter, obj);
            default:
                return kw5.c(this.view, this.firstFormatter, this.secondFormatter, this.formatter, obj);
        }
    }

    public TextViewFunction(TextView textView, as2 firstFormatter, as2 secondFormatter, fs2 formatter, int kind) {
        this.kind = kind;
        this.view = textView;
        this.firstFormatter = firstFormatter;
        this.secondFormatter = secondFormatter;
        this.formatter = formatter;
    }
}
