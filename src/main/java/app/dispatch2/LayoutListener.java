/*
 * Global layout listener that calls a static layout hook on its stored target. The kind decides
 * which type the target is cast to.
 */
package app.dispatch2;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;


    public LayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {

        // Kind 0 expects a q0_2, kind 1 a view.d, and anything else a CustomizableMediaView. A
        // mismatched target throws ClassCastException on the first layout pass. Android calls this
        // on every global layout until the listener is removed from its ViewTreeObserver, so the
        // hook may run many times.
        switch (this.kind) {
            case 0:
                yads.q0_2.a((yads.q0_2) this.target);
                return;
            case 1:
                com.vungle.ads.internal.ui.view.d.a((com.vungle.ads.internal.ui.view.d) this.target);
                return;
            default:
                CustomizableMediaView.b((CustomizableMediaView) this.target);
                return;
        }
    }
}
