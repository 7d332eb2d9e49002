package app.dispatch2;

import yads.cj0;
import yads.ji0;
import yads.ne;
import yads.pe;
import yads.tt3;

/**
 * Callback that passes the bound source and listener, together with the
 * received value, to the handler chosen by {@code kind}.
 */
public final class ValueConsumer2 implements tt3 {

    public final ji0 listener;
    public final ne source;
    public final int kind;

    public ValueConsumer2(ne source, ji0 listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void invoke(Object p1) {
        // The handler order is d, c, a, b for kinds 0 to 3, not alphabetical. Kinds 3 and above
        // all reach b, and the value is cast to pe before the call.
        switch (kind) {
            case 0: cj0.d(source, listener, (pe) p1); break;
            case 1: cj0.c(source, listener, (pe) p1); break;
            case 2: cj0.a(source, listener, (pe) p1); break;
            default: cj0.b(source, listener, (pe) p1); break;
        }
    }
}
