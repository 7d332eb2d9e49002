/*
 * Adapts a zj0 to ln4: a(int) passes its argument unchanged to the delegate's b(int).
 */
package app.dispatch2;

import yads.ln4;
import yads.zj0;

public final class DelegatingAdapter implements ln4 {
    public final zj0 delegate;

    public DelegatingAdapter(zj0 delegate) {
        this.delegate = delegate;
    }

    public final void a(int p1) {
        delegate.b(p1);
    }
}
