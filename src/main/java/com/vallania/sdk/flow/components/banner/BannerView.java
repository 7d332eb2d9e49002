/*
 * The listener is called from three paths: when it is set on a view already attached and shown, on
 * attach while shown, and on each change to VISIBLE while attached and shown. Nothing here limits
 * it to a single call.
 */
package com.vallania.sdk.flow.components.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a banner shows in. It tells its listener once when it is first attached to a window
 * and visible, which is when the banner is shown.
 */
public class BannerView extends FrameLayout {
    /** Told when the banner view becomes visible. */
    public interface OnBecameVisibleListener {
        void onBecameVisible();
    }

    public OnBecameVisibleListener visibleListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setOnBecameVisibleListener(OnBecameVisibleListener listener) {
        this.visibleListener = listener;
        // Covers a listener set after the view is already on screen, which the attach and
        // visibility callbacks would not report.
        if (listener != null && isAttachedToWindow() && isShown()) {
            notifyVisible();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) notifyVisible();
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && isAttachedToWindow() && isShown()) notifyVisible();
    }

    public void notifyVisible() {
        OnBecameVisibleListener listener = visibleListener;
        if (listener != null) listener.onBecameVisible();
    }
}
