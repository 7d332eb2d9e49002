/*
 * Adapts a two-argument cj0 call into the single-argument tt3 callback by binding an ne session
 * and an r04 request at construction. When the callback fires with a value, that value is cast to
 * pe and passed along with the bound pair.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.r04;
import yads.tt3;

public final class SessionConsumer implements tt3 {
    public final int kind;
    public final ne session;
    public final r04 request;

    public SessionConsumer(ne session, r04 request, int kind) {
        this.kind = kind;
        this.session = session;
        this.request = request;
    }

    @Override
    public final void invoke(Object value) {
        // Kind 0 calls cj0.b and any other kind calls cj0.a. TaggedSessionConsumer and
        // TargetSessionConsumer map kind 0 to a instead.
        switch (kind) {
            case 0: {
                r04 request = this.request;
                // A value that is not a pe throws ClassCastException before cj0 is reached.
                pe response = (pe) value;
                cj0.b(session, request, response);
                return;
            }
            default: {
                r04 request = this.request;
                pe response = (pe) value;
                cj0.a(session, request, response);
                return;
            }
        }
    }
}
