/*
 * Binds a v1_2 state and an index into an m_2 callback; a_9 casts the incoming listener to a2 and
 * calls a b0_2 helper with the state, the index and that listener.
 */
package adapters;

import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.util.m_2;
import com.vallania.sdk.video.exo.v1_2;

public final class IndexedConsumer implements m_2 {
    public final v1_2 state;
    public final int index;
    public final int kind;

    public IndexedConsumer(v1_2 state, int index, int kind) {
        super();
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public final void a_9(Object listener) {
        // Only kind 0 selects b0_2.a; every other kind value selects b0_2.b, so callers need just
        // two distinct codes.
        switch(this.kind) {
            case 0: {
                b0_2.a(this.state, this.index, ((a2)listener));
                return;
            }
            default: {
                b0_2.b(this.state, this.index, ((a2)listener));
            }
        }
    }
}
