/*
 * Captures one float, fixed at construction, and replays it to a listener on two event paths: a_9
 * casts the listener to a2 and calls b0_2.a, while invoke casts it to iw4 and calls eq2.a.
 */
package adapters;

import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.util.m_2;

import yads.eq2;
import yads.iw4;
import yads.tt3;

public final class FloatConsumer implements m_2, tt3 {
    public final float value;

    public FloatConsumer(float value) {
        super();
        this.value = value;
    }

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public void a_9(Object listener) {
        b0_2.a(this.value, ((a2)listener));
    }

    @Override  // yads.tt3
    public void invoke(Object listener) {
        eq2.a(this.value, ((iw4)listener));
    }
}
