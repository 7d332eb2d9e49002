/*
 * A WebViewClient that survives a crashed renderer and decides which URLs opened by a creative
 * count as clicks.
 */
package com.vallania.sdk.base.common.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;

/**
 * Base of the SDK's web view clients: a web view whose renderer is gone is logged and counted as
 * handled, so the app is not taken down with it.
 */
public class BaseWebViewClient extends WebViewClient {
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "web view render process gone");
        // Returning true tells the system the app dealt with the lost renderer; with false the app
        // process would be killed. The WebView whose renderer is gone cannot be used again.
        return true;
    }

    /**
     * Hook for a script the page asks the SDK to check; the base client ignores it.
     */
    public void evaluateScript(String script) {
    }

    /**
     * Whether a URL the ad opens counts as a click for the ad's owner to handle: only while the
     * ad is viewable, and only for a URL with a scheme other than javascript: and about:.
     */
    public boolean handleClickUrl(WebView view, String url, AdResponse adResponse, boolean viewable) {
        // A hidden ad never registers a click, and nothing is logged for it.
        if (!viewable || TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        // Examples: "javascript:void(0)" and "about:blank" are not clicks, and neither is a
        // relative "page.html", which has no scheme. "market:" and "https:" URLs are clicks.
        boolean clickable = scheme != null && !"javascript".equals(scheme) && !"about".equals(scheme);
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "click url " + url + " clickable=" + clickable);
        return clickable;
    }
}
