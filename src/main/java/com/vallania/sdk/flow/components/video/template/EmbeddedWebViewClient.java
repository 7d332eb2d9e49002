/*
 * Routes the embedded WebView's callbacks back to a Template1210Layer held through a weak
 * reference, so the client does not keep the layer alive, and each callback does nothing once the
 * layer is gone. Navigation changes refresh the back and forward buttons, and a failed main-frame
 * load of a web URL switches the layer to its error view. A lost render process is handed to the
 * layer, and links outside http, https and about are not loaded.
 */
package com.vallania.sdk.flow.components.video.template;

import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.webview.BaseWebViewClient;

import java.lang.ref.WeakReference;

public final class EmbeddedWebViewClient extends BaseWebViewClient {
    public final WeakReference hostRef;

    public EmbeddedWebViewClient(Template1210Layer host) {
        this.hostRef = new WeakReference(host);
    }

    public static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String u = url.toLowerCase();
        return u.startsWith("http://")
                || u.startsWith("https://")
                || u.startsWith("about:");
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        try {
            Template1210Layer host = (Template1210Layer) hostRef.get();
            if (host != null) host.updateNavButtons();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            Template1210Layer host = (Template1210Layer) hostRef.get();
            if (host != null) host.updateNavButtons();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onReceivedError(WebView view,
                                WebResourceRequest request,
                                WebResourceError error) {
        super.onReceivedError(view, request, error);

        Template1210Layer host = (Template1210Layer) hostRef.get();
        if (host == null) return;

        // Sub-resource failures, such as a missing image, are ignored; only the main frame decides
        // the error page.
        boolean mainFrame = request != null && request.isForMainFrame();
        if (!mainFrame) return;

        // A null error is treated as code 0, which still shows the error page for a web URL.
        int code = error == null ? 0 : error.getErrorCode();
        String url = request == null || request.getUrl() == null ? null : request.getUrl().toString();

        // 非 http(s)/about 链接或 -10 错误只记录日志，不显示错误页
        if (code != -10 && isWebUrl(url)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Template1210Layer.EmbeddedBrowser main frame failed code=" + code + " url=" + url);
            host.setErrorState(true);
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Template1210Layer.EmbeddedBrowser ignore scheme nav fail: " + url + " code=" + code);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        super.onRenderProcessGone(view, detail);
        Template1210Layer host = (Template1210Layer) hostRef.get();
        if (host != null) host.onRenderProcessGone(detail);
        // Returning true reports the lost renderer as handled, so the app process is not killed;
        // the layer then drops its WebView reference.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the web URL itself, while true below cancels the
        // navigation.
        if (isWebUrl(url)) return false;

        // ✅ 严格模式，吞掉所有外跳
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                "Template1210Layer.EmbeddedBrowser swallow non-http scheme: " + url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // With no URL there is nothing to check, so the WebView's default handling is kept.
        if (request == null || request.getUrl() == null) return false;
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
