package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

/**
 * Callback that passes the bound source, tag and range, together with the
 * received value, to the handler chosen by {@code kind}.
 */
public final class RangeConsumer implements tt3 {

    public final ne source;
    public final String tag;
    public final long end;
    public final long start;
    public final int kind;

    public RangeConsumer(ne source, String tag, long start, long end, int kind) {
        this.kind = kind;
        this.source = source;
        this.tag = tag;
        this.start = start;
        this.end = end;
    }

    @Override
    public void invoke(Object p1) {
        // Kind 0 uses a, and any other value uses b. Start and end are passed in that order, so
        // swapping the constructor arguments reverses the range the handler sees.
        switch (kind) {
            case 0: cj0.a(source, tag, start, end, (pe) p1); break;
            default: cj0.b(source, tag, start, end, (pe) p1); break;
        }
    }
}
