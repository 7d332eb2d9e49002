/*
 * Resolves a URL by loading it in a WebView on the main thread and following its redirects until a
 * page finishes, an interceptor stops it, the redirect budget runs out, or an error occurs.
 * startRedirect creates atomic state shared with RedirectWebViewClient: the close flag, the
 * WebView holder, the result slot, the last URL and the remaining redirects. finish and cancel
 * both flip the same close flag, so only the first of them acts and the callback fires at most
 * once. Both of them hand the WebView to destroyAsync.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.inmobi.media.Ip;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AdTask {
    public final Handler mainHandler;

    public AdTask() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Loading stops and about:blank replaces the page before the client is detached, so later
     * WebView events no longer reach RedirectWebViewClient; then child views are removed and the
     * view is destroyed. Like other WebView calls, this belongs on the main thread.
     */
    public static void destroy(WebView webView) {
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Returns null when AppContextHolder has no Context. Otherwise it returns a CallbackRunnable
     * that shares closeFlag and webViewReference with the work posted here; the redirect itself
     * only starts later, when the main thread runs the post.
     */
    public final Runnable startRedirect(String url, String originalUrl, int maxRedirects, UrlInterceptor urlInterceptor, AdStateCallback adStateCallback) {
        Context ctx = AppContextHolder.getInstance().getContext();
        if (ctx == null) {
            return null;
        }
        AtomicBoolean closeFlag = new AtomicBoolean(false);
        AtomicReference<RedirectResult> resultReference = new AtomicReference<>();
        AtomicReference<WebView> webViewReference = new AtomicReference<>(null);
        AtomicReference<String> urlReference = new AtomicReference<>(originalUrl);
        // Negative budgets are clamped. For example, maxRedirects -2 gives 0, so the first move to
        // a different URL already drops the count to -1 and ends the run.
        AtomicInteger redirectCount = new AtomicInteger(Math.max(0, maxRedirects));
        CallbackRunnable callbackRunnable = new CallbackRunnable(this, closeFlag, webViewReference, 0);
        this.mainHandler.post(() -> {
            // If the run was cancelled or finished before this post executed, nothing is created.
            if (closeFlag.get()) {
                return;
            } 
            
            // No result has been stored yet at this point, so stopping here passes null to the
            // callback.
            if (urlInterceptor != null && urlInterceptor.shouldStop(originalUrl)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], timeout, stop continue redirect");
                this.finish(closeFlag, webViewReference, adStateCallback, (RedirectResult) resultReference.get());
            } else {
                try {
                    WebView webView = new WebView(ctx);
                    webViewReference.set(webView);
                    WebSettings settings = webView.getSettings();
                    
                    // JavaScript and DOM storage stay on so script-driven redirects can run, while
                    // file and content access are turned off.
                    settings.setJavaScriptEnabled(true);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowFileAccess(false);
                    settings.setAllowContentAccess(false);
                    settings.setAllowFileAccessFromFileURLs(false);
                    settings.setAllowUniversalAccessFromFileURLs(false);
                    webView.setWebViewClient(new RedirectWebViewClient(this, urlInterceptor, closeFlag, webViewReference, adStateCallback, resultReference, url, originalUrl, urlReference, redirectCount));
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], start webview redirect");
                    webView.loadUrl(originalUrl);
                } catch (Throwable e) {
                    Object[] msgArgs = new Object[2];
                    msgArgs[0] = "[UrlResolutionTask], create webview redirect failed";
                    msgArgs[1] = e;
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, msgArgs);
                    RedirectResult currentValue;
                    // A failure to create the WebView reports -4 with url, unless a result was
                    // already stored, in which case the stored one is kept.
                    RedirectResult redirectResult = new RedirectResult(-4, url);
                    do {
                        if (resultReference.compareAndSet(null, redirectResult)) {
                            ;
                        }
                        currentValue = (RedirectResult) resultReference.get();
                    } while (currentValue == null);
                    this.finish(closeFlag, webViewReference, adStateCallback, (RedirectResult) resultReference.get());
                } 
            } 
        });
        return callbackRunnable;
    }

    /**
     * Posts a CallbackRunnable built on the given flag and WebView holder to the main thread
     * instead of acting on the calling thread.
     */
    public final void cancelAsync(AtomicBoolean atomicBoolean, AtomicReference<WebView> webViewReference) {
        this.mainHandler.post(new CallbackRunnable(this, atomicBoolean, webViewReference, 1));
    }

    public final void destroyAsync(WebView webView) {
        // A null view means none was created or another call already took it, so nothing is
        // posted.
        if (webView == null) {
            return;
        }
        this.mainHandler.post(new Ip(webView, 23));
    }

    /**
     * Ends the run without invoking the callback. getAndSet(null) ensures the WebView is handed to
     * destroyAsync by one caller only.
     */
    public final void cancel(AtomicBoolean atomicBoolean, AtomicReference<WebView> webViewReference) {
        if (!atomicBoolean.compareAndSet(false, true)) {
            return;
        }
        this.destroyAsync((WebView) webViewReference.getAndSet(null));
    }

    /**
     * Acts once per close flag: it logs the result, detaches and destroys the WebView, then passes
     * the result to the callback if one was given. The result may be null.
     */
    public final void finish(AtomicBoolean atomicBoolean, AtomicReference<WebView> webViewReference, AdStateCallback adStateCallback, RedirectResult redirectResult) {
        if (atomicBoolean.compareAndSet(false, true)) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], finish redirect, result = " + redirectResult);
            WebView webView = (WebView) webViewReference.getAndSet(null);
            this.destroyAsync(webView);
            if (adStateCallback != null) {
                adStateCallback.onResult(redirectResult);
            } 
        } 
    }
}
