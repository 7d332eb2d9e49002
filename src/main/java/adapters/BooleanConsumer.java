/*
 * Captures one boolean, fixed at construction, and replays it to whichever listener a callback
 * hands over, on two event paths: a_9 casts the listener to a2 and calls y_2.a, while invoke casts
 * it to iw4 and calls bq2.a.
 */
package adapters;

import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.util.m_2;
import com.vallania.sdk.video.exo.y_2;

import yads.bq2;
import yads.iw4;
import yads.tt3;

public final class BooleanConsumer implements m_2, tt3 {
    public final boolean value;

    public BooleanConsumer(boolean value) {
        super();
        this.value = value;
    }

    @Override  // com.vallania.sdk.video.exo.util.m_2
    public void a_9(Object listener) {
        y_2.a(this.value, ((a2)listener));
    }

    @Override  // yads.tt3
    public void invoke(Object listener) {
        bq2.a(this.value, ((iw4)listener));
    }
}
