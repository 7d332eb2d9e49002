/*
 * ut5 getter whose source type depends on kind. Kind 0 calls c() on the source as an mq2, kind 1
 * passes it as a Class to ol0.a, and any other kind passes it as a kl0 to wp2.a.
 */
package app.dispatch2;

import yads.kl0;
import yads.mq2;
import yads.ol0;
import yads.ut5;
import yads.wp2;

public final class ValueGetter implements ut5 {

    public final Object source;

    public final int kind;

    public ValueGetter(Object _source, int _kind) {
        this.kind = _kind;
        this.source = _source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ((mq2)source).c();
            case 1:
                return ol0.a((Class)source);
            default:
                return wp2.a((kl0)source);
        }
    }
}
