/*
 * Connects one view of a native ad to a ClickHandler, or makes the view inert when there is no
 * handler.
 */
package com.talmevex.adsdk.ad.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.talmevex.adsdk.inner.click.ClickHandler;

public final class NativeAdViewBinder {
    private NativeAdViewBinder() {
    }

    /**
     * Binds a view of the ad under root: its clicks go to the handler with its type; no handler
     * leaves it unclickable.
     */
    public static void bind(ViewGroup root, View view, int type, ClickHandler handler, int clickType) {
        if (handler == null) {
            view.setOnClickListener(null);
            view.setClickable(false);
            return;
        }
        // The lambda captures type and clickType, so every click passes the values given at bind
        // time. Binding the same view again replaces the listener, and a non-null listener also
        // makes the view clickable.
        view.setOnClickListener(v -> handler.onClick(v, type, clickType));
    }
}
