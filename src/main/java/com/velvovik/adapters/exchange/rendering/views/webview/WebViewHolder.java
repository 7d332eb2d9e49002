/*
 * A FrameLayout that searches its children instead of keeping a field, so the answer always
 * reflects the current children.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layout a creative's web view is preloaded in.
 */
public class WebViewHolder extends FrameLayout {
    public WebViewHolder(@NonNull Context context) {
        super(context);
    }

    /** The creative's web view among the children, null when none is in. */
    @Nullable
    public CreativeWebView getWebView() {
        for (int i = 0; i < getChildCount(); i++) {
            // Returns the first match by child index; for example, with children [ImageView,
            // CreativeWebView] it returns the second child.
            if (getChildAt(i) instanceof CreativeWebView) return (CreativeWebView) getChildAt(i);
        }
        return null;
    }
}
