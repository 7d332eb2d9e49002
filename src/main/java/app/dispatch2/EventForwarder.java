/*
 * Wraps an eq2 delegate behind three interfaces, casting incoming objects to iw4 where the
 * delegate needs it.
 */
package app.dispatch2;

import yads.eq2;
import yads.iq2;
import yads.iw4;
import yads.jq2;
import yads.my2;
import yads.tt3;
import yads.ut3;

public final class EventForwarder implements ut3, jq2, tt3 {

    public final eq2 delegate;

    public EventForwarder(eq2 _delegate) {
        this.delegate = _delegate;
    }

    @Override
    public void a(Object p0, my2 p1) {
        delegate.a((iw4)p0, p1);
    }

    public void b(iq2 p0) {
        delegate.b(p0);
    }

    @Override
    public void invoke(Object p0) {
        // The iw4 cast makes this call reach the delegate's b overload for iw4, not the b(iq2) one
        // above.
        delegate.b((iw4)p0);
    }
}
