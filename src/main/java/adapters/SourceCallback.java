/*
 * Adapts the t_2 callback, which reports a source together with a t2_2 timeline, to one of two
 * receivers chosen by kind.
 */
package adapters;

import com.vallania.sdk.video.exo.r1_2;
import com.vallania.sdk.video.exo.source.a_2;
import com.vallania.sdk.video.exo.source.s0_2;
import com.vallania.sdk.video.exo.source.t_2;
import com.vallania.sdk.video.exo.t2_2;

public final class SourceCallback implements t_2 {
    public final Object target;
    public final int kind;

    public SourceCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // com.vallania.sdk.video.exo.source.t_2
    public final void a(a_2 source, t2_2 timeline) {
        // Kind 0 casts target to r1_2 and passes both arguments; any other kind casts it to s0_2
        // and adds null as a leading argument before the source and timeline.
        switch(this.kind) {
            case 0: {
                ((r1_2)this.target).a(source, timeline);
                return;
            }
            default: {
                ((s0_2)this.target).a(null, source, timeline);
            }
        }
    }
}
