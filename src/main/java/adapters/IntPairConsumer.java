/*
 * Captures two ints and forwards them, first then second, to a listener on two paths: a_9 calls
 * b0_2.a with an a2 listener, and invoke calls eq2.a with an iw4 listener. Swapping the
 * constructor arguments swaps them in every call.
 */
package adapters;

import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.util.m_2;

import yads.eq2;
import yads.iw4;
import yads.tt3;

public final class IntPairConsumer implements m_2, tt3 {
    public final int first;
    public final int second;

    public IntPairConsumer(int first, int second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public void a_9(Object listener) {
        b0_2.a(this.first, this.second, ((a2)listener));
    }

    @Override  // yads.tt3
    public void invoke(Object listener) {
        eq2.a(this.first, this.second, ((iw4)listener));
    }
}
