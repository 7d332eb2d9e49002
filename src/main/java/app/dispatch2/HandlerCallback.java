/*
 * Adapts h50 to i14: each call to a forwards its two arguments to the stored handler, preceded by
 * the payload fixed at construction.
 */
package app.dispatch2;

import yads.cs;
import yads.h50;
import yads.i14;
import yads.kx5;

public final class HandlerCallback implements i14 {

    public final h50 handler;

    public final Object payload;

    public HandlerCallback(h50 handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final void a(cs csValue, kx5 kxValue) {
        this.handler.a(this.payload, csValue, kxValue);
    }
}
