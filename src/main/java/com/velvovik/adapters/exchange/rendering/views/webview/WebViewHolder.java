package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The layout a creative's web view is preloaded in.
 */
public class WebViewHolder extends FrameLayout {
    public WebViewHolder(@NonNull Context context) {
        super(context);
    }
}
