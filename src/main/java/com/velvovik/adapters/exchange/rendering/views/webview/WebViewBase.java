package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * The web view a creative runs in.
 */
public abstract class WebViewBase extends WebView {
    protected WebViewBase(@NonNull Context context) {
        super(context);
    }

    /** Sets up the creative in its expanded state. */
    public abstract void initMraidExpanded();
}
