package app.dispatch2;

import yads.cj0;
import yads.ne;
import yads.pe;
import yads.tt3;

/**
 * Callback that passes the bound source, flag and position, together with the
 * received value, to the handler chosen by {@code kind}.
 */
public final class FlagConsumer2 implements tt3 {

    public final ne source;
    public final boolean flag;
    public final int kind;
    public final int position;

    /**
     * This constructor fixes kind 2, which is the default branch. That branch passes position
     * before flag to a different cj0.a overload.
     */
    public FlagConsumer2(int position, ne source, boolean flag) {
        kind = 2;
        this.source = source;
        this.position = position;
        this.flag = flag;
    }

    public FlagConsumer2(ne source, boolean flag, int position, int kind) {
        this.kind = kind;
        this.source = source;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public void invoke(Object p1) {
        // Kinds 0 and 1 pass flag before position, while the default passes position before flag.
        // These select different handler overloads.
        switch (kind) {
            case 0: cj0.b(source, flag, position, (pe) p1); break;
            case 1: cj0.a(source, flag, position, (pe) p1); break;
            default: cj0.a(source, position, flag, (pe) p1); break;
        }
    }
}
