package app.runtime;

import android.os.Bundle;

import com.vallania.sdk.okhttp3.d0_2;
import com.vallania.sdk.okhttp3.g0_2;
import com.vallania.sdk.okhttp3.j0_2;
import com.vallania.sdk.video.exo.a1_2;
import com.vallania.sdk.video.exo.a2;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.b1;
import com.vallania.sdk.video.exo.d1_2;
import com.vallania.sdk.video.exo.g1_2;
import com.vallania.sdk.video.exo.h1_2;
import com.vallania.sdk.video.exo.j1_2;
import com.vallania.sdk.video.exo.j2;
import com.vallania.sdk.video.exo.n0_2;
import com.vallania.sdk.video.exo.n2;
import com.vallania.sdk.video.exo.o2_2;
import com.vallania.sdk.video.exo.p0_2;
import com.vallania.sdk.video.exo.q2;
import com.vallania.sdk.video.exo.s0_2;
import com.vallania.sdk.video.exo.s2_2;
import com.vallania.sdk.video.exo.t1_2;
import com.vallania.sdk.video.exo.u2_2;
import com.vallania.sdk.video.exo.v0_2;
import com.vallania.sdk.video.exo.y0_2;
import com.vallania.sdk.video.guava.k0_2;

import java.util.List;

import yads.a6;
import yads.a71;
import yads.jv;
import yads.kv;
import yads.l66;

/**
 * One class stands in for many factories and callbacks; only a_10, a_7 and a_9 depend on type.
 */
public final class MultiDispatcher implements com.vallania.sdk.okhttp3.b_2, com.vallania.sdk.okhttp3.m_2,
        com.vallania.sdk.video.exo.k, com.vallania.sdk.video.exo.util.m_2, k0_2, com.vallania.sdk.video.guava.d,
        com.vallania.sdk.video.exo.util.n_2, jv, l66 {
    // Selects which factory or callback this instance stands for.
    public final int type;

    public MultiDispatcher(int i) {
        this.type = i;
    }

    @Override
    public final d0_2 a(j0_2 first, g0_2 second) {
        return com.vallania.sdk.okhttp3.b_2.b(first, second);
    }

    @Override
    public final List b(String str) {
        return com.vallania.sdk.okhttp3.m_2.a(str);
    }

    /**
     * Type picks which class restores from the bundle; types 0 to 2, 4 and anything above 21 fall
     * to y0_2.
     */
    @Override
    public final com.vallania.sdk.video.exo.l_2 a_10(Bundle bundle) {
        switch (this.type) {
            case 3:
                return a1_2.a(bundle);
            case 5:
                return com.vallania.sdk.video.exo.offline.b_2.a(bundle);
            case 6:
                return b1.a(bundle);
            case 7:
                return d1_2.a(bundle);
            case 8:
                return g1_2.a(bundle);
            case 9:
                return h1_2.a(bundle);
            case 10:
                return j1_2.a(bundle);
            case 11:
                return j2.a(bundle);
            case 12:
                return n0_2.a(bundle);
            case 13:
                return n2.b(bundle);
            case 14:
                return o2_2.b(bundle);
            case 15:
                return p0_2.b(bundle);
            case 16:
                return q2.a(bundle);
            case 17:
                return s0_2.a(bundle);
            case 18:
                return s2_2.a(bundle);
            case 19:
                return t1_2.b(bundle);
            case 20:
                return u2_2.a(bundle);
            case 21:
                return v0_2.a(bundle);
            default:
                return y0_2.a(bundle);
        }
    }

    /**
     * Only type 22 builds a new o_2; every other type returns w_2.a().
     */
    @Override
    public final Object a_7() {
        switch (this.type) {
            case 22:
                return new com.vallania.sdk.video.exo.o_2();
            default:
                return com.vallania.sdk.video.exo.w_2.a();
        }
    }

    /**
     * obj must be a util.d, otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object a_8(Object obj) {
        return new com.vallania.sdk.video.exo.analytics.d((com.vallania.sdk.video.exo.util.d) obj);
    }

    @Override
    public final kv a(Bundle bundle) {
        return a6.a(bundle);
    }

    /**
     * obj must be an a2; type 4 routes it through b0_2, every other type signals the first
     * rendered frame.
     */
    @Override
    public final void a_9(Object obj) {
        a2 listener = (a2) obj;
        switch (this.type) {
            case 4:
                b0_2.b(listener);
                return;
            default:
                listener.onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public final void a(Object obj, com.vallania.sdk.video.exo.util.j extra) {
        com.vallania.sdk.video.exo.analytics.d.a((com.vallania.sdk.video.exo.analytics.b_2) obj, extra);
    }

    /**
     * obj must be a Long or null; any other type makes the cast throw.
     */
    @Override
    public final boolean a(Object obj) {
        return a71.a((Long) obj);
    }
}
