/*
 * Turns one of four static methods on the handler class into a Kotlin one-argument function, so
 * one class can stand in for several callbacks. The integer given at construction picks the
 * method. Every call passes the four captured objects plus the incoming argument unchanged.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.b82;
import yads.fs2;
import yads.g82;
import yads.zo1;

public final class ActionInvoker implements Function1 {
    /**
     * Selects the target method: 0, 1 and 2 each have their own branch, and any other value,
     * negative ones included, reaches the default branch instead of failing.
     */
    public final int variant;
    public final g82 handler;
    public final zo1 options;
    public final b82 callback;
    public final fs2 session;

    public ActionInvoker(g82 handler, zo1 options, b82 callback, fs2 session, int i) {
        this.variant = i;
        this.handler = handler;
        this.options = options;
        this.callback = callback;
        this.session = session;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return g82.b(this.handler, this.options, this.callback, this.session, obj);
            case 1:
                return g82.a(this.handler, this.options, this.callback, this.session, obj);
            case 2:
                return g82.c(this.handler, this.options, this.callback, this.session, obj);
            default:
                return g82.d(this.handler, this.options, this.callback, this.session, obj);
        }
    }
}
