/*
 * Completes the redirect step of a click. It records the redirect outcome in the shared click map,
 * caches the pair of original and resolved URL when the status is positive, and hands the resolved
 * URL to the next step exactly once.
 */
package com.vallania.sdk.flow.api;

import static com.vallania.sdk.base.common.logging.VallaniaLog.AdLogEvent.CUSTOM;

import com.vallania.sdk.base.common.AdEvent2;
import com.vallania.sdk.base.common.RedirectResult;
import com.vallania.sdk.base.common.ResultCallback2;
import com.vallania.sdk.base.common.UrlResolvedCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Receives the redirect result. A null result passes the original URL on unchanged and records no
 * redirect status.
 */
class RedirectResultCallback implements ResultCallback2 {
    public final ClickHandlerApiProvider provider;
    public final String url;
    public final HashMap clickData;
    public final WeakReference<FlowContext> componentContextWeakReference;
    public final UrlResolvedCallback callback;

    public RedirectResultCallback(ClickHandlerApiProvider provider, String url, HashMap clickData,
            WeakReference<FlowContext> componentContextWeakReference, UrlResolvedCallback callback) {
        this.provider = provider;
        this.url = url;
        this.clickData = clickData;
        this.componentContextWeakReference = componentContextWeakReference;
        this.callback = callback;
    }

    @Override
    public void onResult(AdEvent2 event) {
        // The cast expects the resolver to report a RedirectResult. A null event takes the
        // unchanged-URL path.
        RedirectResult result = (RedirectResult) event;
        VallaniaLog.log(CUSTOM, "resolveUrl, start Resolved Url, finished. result = " + result);
        String resolvedUrl = url;
        if (result != null) {
            // The status and web-view flag are written into the shared click map, where the
            // click-through listener later reads them.
            clickData.put("click_url_redirect_status", result.statusCode);
            clickData.put("click_url_redirect_in_webview", result.inWebView);
            // Taken from the result as it is. Only a null result keeps the original URL.
            resolvedUrl = result.url;
            // Only results with a status above 0 are cached, keyed by the original URL.
            if (result.statusCode > 0) {
                FlowContext componentContext = componentContextWeakReference.get();
                // A cleared flow context reaches saveCacheUrl as null. The map entries above are
                // written either way.
                ClickHandlerApiProvider.saveCacheUrl(componentContext, url, resolvedUrl);
            }
        }

        callback.onUrlResolved(resolvedUrl);
    }
}
