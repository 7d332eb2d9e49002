/*
 * Adapts a cj0 call that takes a session, a zv4 target and a pe into the single-argument tt3
 * callback. The session and target are fixed at construction, and the response arrives as the
 * callback value.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;
import yads.zv4;

public final class TargetSessionConsumer implements tt3 {
    public final int kind;
    public final ne session;
    public final zv4 target;

    public TargetSessionConsumer(ne session, zv4 target, int kind) {
        this.kind = kind;
        this.session = session;
        this.target = target;
    }

    @Override
    public final void invoke(Object value) {
        // Kind 0 calls cj0.a and every other kind calls cj0.b, matching TaggedSessionConsumer but
        // reversed from SessionConsumer.
        switch (kind) {
            case 0: {
                zv4 target = this.target;
                // The callback value must be a pe; anything else throws ClassCastException before
                // the cj0 call.
                pe response = (pe) value;
                cj0.a(session, target, response);
                return;
            }
            default: {
                zv4 target = this.target;
                pe response = (pe) value;
                cj0.b(session, target, response);
                return;
            }
        }
    }
}
