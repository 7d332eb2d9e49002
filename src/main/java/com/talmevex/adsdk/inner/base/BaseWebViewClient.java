/*
 * Subclasses override the one-argument onRenderProcessGone to react to a lost render process,
 * without having to deal with the WebView callback or its return value.
 */
package com.talmevex.adsdk.inner.base;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client of the SDK's ad web views. A lost render process is handled here, so it does not
 * take the app down, and is passed to {@link #onRenderProcessGone(RenderProcessGoneDetail)}.
 */
public class BaseWebViewClient extends WebViewClient {

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        onRenderProcessGone(detail);
        // Returning true tells the WebView framework that the loss has been handled, so the app
        // process is not killed. The affected WebView must not be used afterwards.
        return true;
    }

    /**
     * Called when the web view's render process has gone; does nothing here.
     */
    public void onRenderProcessGone(RenderProcessGoneDetail detail) {
    }
}
