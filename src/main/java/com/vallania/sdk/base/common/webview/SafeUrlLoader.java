/*
 * A guard in front of loadUrl; it returns true only when the URL was actually handed to the web
 * view.
 */
package com.vallania.sdk.base.common.webview;

import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Loads only web pages (http, https, about:) into a web view; anything else is refused.
 */
public abstract class SafeUrlLoader {
    public static boolean load(WebView webView, String url) {
        if (webView == null || TextUtils.isEmpty(url)) return false;
        // Lower-cased only for the check. A URL starting "HTTPS:" passes and is loaded as written,
        // while "javascript:" or "file:" returns false.
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://") && !lower.startsWith("about:")) {
            return false;
        }
        webView.loadUrl(url);
        return true;
    }
}
