/*
 * Adapts a cj0 call that takes a session, a String tag and a pe into the single-argument tt3
 * callback, with the session and tag bound when the object is built.
 */
package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

public final class TaggedSessionConsumer implements tt3 {
    public final int kind;
    public final ne session;
    public final String tag;

    public TaggedSessionConsumer(ne session, String tag, int kind) {
        this.kind = kind;
        this.session = session;
        this.tag = tag;
    }

    @Override
    public final void invoke(Object value) {
        // Kind 0 calls cj0.a and other kinds call cj0.b, the reverse of SessionConsumer, where
        // kind 0 calls b.
        switch (kind) {
            case 0: {
                String tag = this.tag;
                // A non-pe value throws ClassCastException here, before cj0 is called.
                pe response = (pe) value;
                cj0.a(session, tag, response);
                return;
            }
            default: {
                String tag = this.tag;
                pe response = (pe) value;
                cj0.b(session, tag, response);
                return;
            }
        }
    }
}
