/*
 * Runs one release step on a web view, chosen by kind: kind 1 goes to the manager's pauseWebView,
 * and every other kind, not only 0, goes to destroyWebView.
 */
package tasks;

import com.vallania.sdk.base.common.mraid.v2.MraidWebViewManager;
import com.vallania.sdk.base.common.mraid.v2.MraidWebView;

/**
 * Releases an MRAID web view on the main thread: kind 1 (the main one) is frozen first and
 * destroyed a moment later, kind 0 (the expanded one) is destroyed at once.
 */
public final class WebViewDestroyTask implements Runnable {
    public final MraidWebView webView;
    public final int kind;

    public WebViewDestroyTask(MraidWebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MraidWebViewManager.pauseWebView(webView);
        } else {
            MraidWebViewManager.destroyWebView(webView);
        }
    }
}
