/*
 * Captures the view and the URL at construction and does the load only when run, so it can be
 * posted and executed later on the view's thread.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads a URL into a creative's web view (posted to the view's queue); a null URL loads nothing.
 */
public class LoadUrlTask implements Runnable {
    @NonNull
    private final WebViewBase view;
    @Nullable
    private final String url;

    public LoadUrlTask(@NonNull WebViewBase view, @Nullable String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        if (url != null) view.loadUrl(url);
    }
}
