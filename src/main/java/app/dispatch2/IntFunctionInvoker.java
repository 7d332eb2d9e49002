/*
 * Adapts a one-argument function taking an Integer. It unboxes the argument and passes it, with
 * the stored source, options, cache and writer, to d22.a for kind 0 or d22.b for any other kind.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.d22;
import yads.fs2;
import yads.s22;
import yads.w12;

public final class IntFunctionInvoker implements Function1 {
    public final d22 source;
    public final int kind;
    public final s22 options;
    public final fs2 cache;
    public final w12 writer;

    public IntFunctionInvoker(d22 source, s22 options, fs2 cache, w12 writer, int kind) {
        this.kind = kind;
        this.source = source;
        this.options = options;
        this.cache = cache;
        this.writer = writer;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Unboxing runs before the kind check, so for either kind a null argument throws
        // NullPointerException and a non-Integer throws ClassCastException.
        int intValue = ((Integer) obj).intValue();
        switch (kind) {
            case 0:
                return d22.a(this.source, this.options, this.cache, this.writer, intValue);
            default:
                return d22.b(this.source, this.options, this.cache, this.writer, intValue);
        }
    }
}
