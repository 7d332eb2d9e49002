package com.vallania.sdk.base.common.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Base of the SDK's web view clients: a web view whose renderer is gone is logged and counted as
 * handled, so the app is not taken down with it.
 */
public class BaseWebViewClient extends WebViewClient {
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "web view render process gone");
        return true;
    }
}
