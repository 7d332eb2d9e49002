/*
 * Kotlin one-argument function over a captured handler and options. It casts its argument to the
 * type the variant expects and forwards it to the matching static overload.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.bp1;
import yads.g82;
import yads.zo1;

public final class ResultInvoker implements Function1 {
    public final int variant;
    public final g82 handler;
    public final zo1 options;

    public ResultInvoker(g82 handler, zo1 options, int i) {
        this.variant = i;
        this.handler = handler;
        this.options = options;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 3 unbox a Boolean, so a null argument throws
                // NullPointerException. Variants 2 and 4 take the same parameter type but call
                // differently named methods.
                return g82.a(this.handler, this.options, ((Boolean) obj).booleanValue());
            case 1:
                return g82.a(this.handler, this.options, (String) obj);
            case 2:
                return g82.b(this.handler, this.options, (bp1) obj);
            case 3:
                return g82.b(this.handler, this.options, ((Boolean) obj).booleanValue());
            default:
                return g82.a(this.handler, this.options, (bp1) obj);
        }
    }
}
