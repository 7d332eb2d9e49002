/*
 * Routes a view's touch events to one of six handlers chosen by kind; each receives the view and
 * the MotionEvent along with the stored target, which is a List for kind 1 and a Function2 for
 * kind 2. The returned boolean tells Android whether the event was consumed, and it comes straight
 * from the handler. Any kind outside 0 to 4 casts target to c and calls its a.
 */
package tasks2;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.r1_2;
import com.vungle.ads.internal.ui.view.k;

import java.util.List;

import kotlin.jvm.functions.Function2;

import yads.bt0;
import yads.wy1;

public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // android.view.View$OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        switch(this.kind) {
            case 0: {
                return r1_2.a(((r1_2)this.target), view, event);
            }
            case 1: {
                return bt0.a(((List)this.target), view, event);
            }
            case 2: {
                return wy1.a(((Function2)this.target), view, event);
            }
            case 3: {
                return k.a(((k)this.target), view, event);
            }
            case 4: {
                return AndroidWebViewContainer.a(((AndroidWebViewContainer)this.target), view, event);
            }
            default: {
                return ((com.vallania.sdk.flow.components.video.c)this.target).a(view, event);
            }
        }
    }
}
