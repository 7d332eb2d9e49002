/*
 * Kotlin one-argument function that captures five objects. The constructor used decides the
 * variant, and with it which overload receives the call. Both branches pass the same five objects
 * and the argument, only in a different order.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.b82;
import yads.fs2;
import yads.g82;
import yads.tt;
import yads.zo1;

public final class PairedInvoker implements Function1 {
    public final int variant;
    public final b82 callback;
    public final fs2 session;
    public final g82 handler;
    public final zo1 options;
    public final tt token;

    /**
     * The handler-first form sets variant 0, which calls the overload that takes the handler
     * first.
     */
    public PairedInvoker(g82 handler, zo1 options, tt token, b82 callback, fs2 session) {
        this.variant = 0;
        this.handler = handler;
        this.options = options;
        this.token = token;
        this.callback = callback;
        this.session = session;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return g82.a(this.handler, this.options, this.token, this.callback, this.session, obj);
            default:
                return g82.a(this.callback, this.session, this.handler, this.options, this.token, obj);
        }
    }

    /**
     * The callback-first form sets variant 1. The swapped parameter order is what selects the
     * other overload, so reordering arguments at a call site changes behaviour.
     */
    public PairedInvoker(b82 callback, fs2 session, g82 handler, zo1 options, tt token) {
        this.variant = 1;
        this.callback = callback;
        this.session = session;
        this.handler = handler;
        this.options = options;
        this.token = token;
    }
}
