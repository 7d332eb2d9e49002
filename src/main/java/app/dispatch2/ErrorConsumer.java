package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

/**
 * Callback that passes the bound source and error, together with the
 * received value, to the handler chosen by {@code kind}.
 */
public final class ErrorConsumer implements tt3 {

    public final Exception error;
    public final ne source;
    public final int kind;

    public ErrorConsumer(ne source, Exception error, int kind) {
        this.kind = kind;
        this.source = source;
        this.error = error;
    }

    @Override
    public void invoke(Object p1) {
        // Kind 0 uses a, kind 1 uses c, and any other value uses b. Error is passed through as
        // bound, and the value must be a pe or the cast throws.
        switch (kind) {
            case 0: cj0.a(source, error, (pe) p1); break;
            case 1: cj0.c(source, error, (pe) p1); break;
            default: cj0.b(source, error, (pe) p1); break;
        }
    }
}
