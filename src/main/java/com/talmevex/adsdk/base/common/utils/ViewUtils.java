/*
 * Detaches a view from its parent when that parent is a ViewGroup. A null view, or one with no
 * ViewGroup parent, is left unchanged.
 */
package com.talmevex.adsdk.base.common.utils;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
