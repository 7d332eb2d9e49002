/*
 * Binds a v1_2 state and a kind code into one m_2 callback, so the same class can deliver nine
 * different events. When a_9 receives a listener it casts it to a2 and calls one of the static
 * b0_2 methods together with the stored state. The state reference is kept as given and is read
 * only at delivery time.
 */
package adapters;

import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.util.m_2;
import com.vallania.sdk.video.exo.v1_2;

public final class ExoEventConsumer implements m_2 {
    public final v1_2 state;
    public final int kind;

    public ExoEventConsumer(v1_2 state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public final void a_9(Object listener) {
        // Kinds 0 and 1 go to h and i, kinds 2 to 7 go to a through f in order, and any other
        // value goes to g; for example, kind 4 calls b0_2.c.
        switch(this.kind) {
            case 0: {
                b0_2.h(this.state, ((a2)listener));
                return;
            }
            case 1: {
                b0_2.i(this.state, ((a2)listener));
                return;
            }
            case 2: {
                b0_2.a(this.state, ((a2)listener));
                return;
            }
            case 3: {
                b0_2.b(this.state, ((a2)listener));
                return;
            }
            case 4: {
                b0_2.c(this.state, ((a2)listener));
                return;
            }
            case 5: {
                b0_2.d(this.state, ((a2)listener));
                return;
            }
            case 6: {
                b0_2.e(this.state, ((a2)listener));
                return;
            }
            case 7: {
                b0_2.f(this.state, ((a2)listener));
                return;
            }
            default: {
                b0_2.g(this.state, ((a2)listener));
            }
        }
    }
}
