/*
 * Routes a view tree pre-draw callback to one of five handlers chosen by kind, each receiving the
 * stored target. Android uses the returned boolean to decide whether the pending frame is drawn,
 * so every branch except kind 3 passes its handler's answer through unchanged.
 */
package tasks2;

import android.view.ViewTreeObserver;

import com.velvovik.adapters.exchange.rendering.models.VisibilityTracker;
import com.vungle.ads.internal.f1_2;
import com.vallania.sdk.flow.components.helper.s_2;

import kotlin.jvm.functions.Function0;

import yads.lg5;
import yads.pq4;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int kind;

    public PreDrawListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.view.ViewTreeObserver$OnPreDrawListener
    public final boolean onPreDraw() {
        switch(this.kind) {
            case 0: {
                return f1_2.a(((f1_2)this.target));
            }
            case 1: {
                return lg5.a(((lg5)this.target));
            }
            case 2: {
                return pq4.a(((Function0)this.target));
            }
            case 3: {
                ((VisibilityTracker)this.target).update();
                return true;
            }
            default: {
                return ((s_2)this.target).d();
            }
        }
    }
}
