/*
 * Wraps a captured handler, options, token and callback as a Kotlin one-argument function whose
 * body is chosen by the variant number. Each call forwards those four objects and the argument to
 * a static method on the handler class.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.b82;
import yads.g82;
import yads.tt;
import yads.zo1;

public final class ChainedInvoker implements Function1 {
    public final int variant;
    public final g82 handler;
    public final zo1 options;
    public final tt token;
    public final b82 callback;

    public ChainedInvoker(g82 handler, zo1 options, tt token, b82 callback, int i) {
        this.variant = i;
        this.handler = handler;
        this.options = options;
        this.token = token;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return g82.a(this.handler, this.options, this.token, this.callback, obj);
            case 1:
                // Variant 1 casts the argument to String, so it binds to a different overload than
                // variant 0 and throws ClassCastException when a non-String arrives.
                return g82.a(this.handler, this.options, this.token, this.callback, (String) obj);
            default:
                return g82.b(this.handler, this.options, this.token, this.callback, obj);
        }
    }
}
