/*
 * Wraps one b0_2 instance so it can be registered under three listener interfaces at once. Each
 * method casts its argument where needed and forwards it to a delegate method: a(f0_2) goes to b,
 * a_9 goes to c, and the two-argument a, which also carries a j flags value, goes to the
 * delegate's a.
 */
package adapters;

import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.f0_2;
import com.vallania.sdk.video.exo.g0_2;
import com.vallania.sdk.video.exo.util.j;
import com.vallania.sdk.video.exo.util.m_2;
import com.vallania.sdk.video.exo.util.n_2;

public final class ExoListenerAdapter implements m_2, n_2, g0_2 {
    public final b0_2 delegate;

    public ExoListenerAdapter(b0_2 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void a(f0_2 event) {
        this.delegate.b(event);
    }

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public void a_9(Object listener) {
        this.delegate.c(((a2)listener));
    }

    @Override  // com.vallania.sdk.video.exo.util.n_2
    public void a(Object listener, j flags) {
        this.delegate.a(((a2)listener), flags);
    }
}
