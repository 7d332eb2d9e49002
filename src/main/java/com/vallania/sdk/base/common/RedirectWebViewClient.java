/*
 * Watches the navigations of the WebView that AdTask creates and decides when redirect resolution
 * ends and with what result. Every callback works on atomics shared with AdTask.startRedirect: the
 * result slot keeps its first value, and the last URL and the countdown track distinct redirects.
 * Every ending goes through AdTask.finish, whose close flag lets only the first ending reach the
 * callback. Navigation requests pass through handleLoadingUrl, and a finished page ends the run
 * with code 3. Main-frame network, HTTP or SSL errors end it with code -4 and the url field, while
 * sub-resource errors do not end it.
 */
package com.vallania.sdk.base.common;

import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class RedirectWebViewClient extends WebViewClient {
    public final AdTask task;
    public final UrlInterceptor interceptor;
    /**
     * This is the same close flag AdTask uses; once it is set, both finish and cancel do nothing.
     */
    public final AtomicBoolean finished;
    public final AtomicReference<WebView> webViewRef;
    public final AdStateCallback callback;
    // Only the first result stored here is kept; later ones are ignored.
    public final AtomicReference<RedirectResult> resultRef;
    /**
     * This value is reported with every -4 failure result; it is never loaded by this client.
     */
    public final String url;
    /**
     * The first URL that AdTask loads; the SSL and legacy error handlers also use it to recognise
     * main-frame failures.
     */
    public final String originalUrl;
    /**
     * Holds the most recent navigation target. It is seeded with originalUrl, so only a move to a
     * different URL counts as a redirect.
     */
    public final AtomicReference<String> lastUrlRef;
    /**
     * Counts down the redirects still allowed, starting at max(0, maxRedirects). A value below
     * zero signals that the budget is spent.
     */
    public final AtomicInteger remainingRedirects;

    public RedirectWebViewClient(AdTask adTask, UrlInterceptor urlInterceptor, AtomicBoolean finishedFlag, AtomicReference<WebView> viewRef, AdStateCallback listener, AtomicReference<RedirectResult> resultReference, String input, String fallback, AtomicReference<String> urlHolder, AtomicInteger redirectCountdown) {
        this.interceptor = urlInterceptor;
        this.finished = finishedFlag;
        this.webViewRef = viewRef;
        this.callback = listener;
        this.resultRef = resultReference;
        this.url = input;
        this.originalUrl = fallback;
        this.lastUrlRef = urlHolder;
        this.task = adTask;
        this.remainingRedirects = redirectCountdown;
    }

    /**
     * Returns false to let the WebView load targetUrl, or true to block it because the run has
     * ended. Example with maxRedirects 1 and originalUrl A: a move to B drops the countdown to 0
     * and continues; a later move to C drops it to -1, so C is stored and the run finishes.
     * Repeating the current URL never decrements the countdown.
     */
    public final boolean handleLoadingUrl(String targetUrl) {
        VallaniaLog.AdLogEvent eventTag = VallaniaLog.AdLogEvent.CUSTOM;
        VallaniaLog.log(eventTag, MessageFormatter.concat("[UrlResolutionTask], handleLoadingUrl, nextUrl = ", targetUrl));
        // An empty target is not counted and does not update lastUrlRef.
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        } 
        
        String previousUrl = (String) this.lastUrlRef.get();
        // With no previous URL recorded, the target is not charged against the budget.
        if (!TextUtils.isEmpty(previousUrl)) {
            if (!TextUtils.equals(previousUrl, targetUrl)) {
                int remaining = this.remainingRedirects.decrementAndGet();
                VallaniaLog.log(eventTag, "[UrlResolutionTask], webview remaining redirect times = " + remaining);
                if (remaining < 0) {
                    AtomicReference<RedirectResult> resultHolder = this.resultRef;
                    RedirectResult currentValue;
                    RedirectResult redirectResult = new RedirectResult(targetUrl);
                    // Stores the result only if the slot is empty, so an earlier result wins; the
                    // loop exits once the slot holds any value.
                    do {
                        if (resultHolder.compareAndSet(null, redirectResult)) {
                            ;
                        }
                        currentValue = (RedirectResult) resultHolder.get();
                    } while (currentValue == null);
                    this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
                    return true;
                } 
            }
        }
        
        // The URL is recorded before the interceptor check, so the next navigation is compared
        // against it.
        this.lastUrlRef.set(targetUrl);
        UrlInterceptor currentInterceptor = this.interceptor;
        // No result is stored on this path, so the callback gets whatever the slot already holds,
        // which may be null.
        if (currentInterceptor != null && currentInterceptor.shouldStop(targetUrl)) {
            VallaniaLog.log(eventTag, "[UrlResolutionTask], handleLoadingUrl, shouldStop");
            this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
            return true;
        } 
        
        VallaniaLog.log(eventTag, "[UrlResolutionTask], handleLoadingUrl, continue");
        return false;
    }
    
    /**
     * The first page finish to reach AdTask.finish ends the run; later calls find the close flag
     * already set and do nothing.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        VallaniaLog.AdLogEvent eventTag = VallaniaLog.AdLogEvent.CUSTOM;
        VallaniaLog.log(eventTag, MessageFormatter.concat("[UrlResolutionTask], onPageFinished, url = ", url));

        boolean shouldStop = false;
        if (!TextUtils.isEmpty(url)) {
            UrlInterceptor currentInterceptor = this.interceptor;
            if (currentInterceptor != null && currentInterceptor.shouldStop(url)) {
                VallaniaLog.log(eventTag, "[UrlResolutionTask], onPageFinished, should stop");
                shouldStop = true;
            } 
        } 

        // Code 3 with the finished URL is offered only when that URL is non-empty and the
        // interceptor did not ask to stop; otherwise the existing slot value, possibly null, is
        // reported.
        if (!shouldStop) {
            if (!TextUtils.isEmpty(url)) {
                VallaniaLog.log(eventTag, "[UrlResolutionTask], onPageFinished, redirect finish");
                AtomicReference<RedirectResult> resultHolder = this.resultRef;
                RedirectResult currentValue;
                RedirectResult redirectResult = new RedirectResult(3, url);
                do {
                    if (resultHolder.compareAndSet(null, redirectResult)) {
                        ;
                    }
                    currentValue = (RedirectResult) resultHolder.get();
                } while (currentValue == null);
            }
        }

        this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
    }

    /**
     * A null request is treated as a sub-resource. For the main frame, the error code and
     * description only go to the log: the offered result is -4 with url rather than the failing
     * URL, and it is stored only if the slot is empty.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request != null && request.isForMainFrame()) {
            String failingUrl = request.getUrl() != null ? request.getUrl().toString() : "";
            int errorCode = error != null ? error.getErrorCode() : 0;
            CharSequence errorDesc = error != null ? error.getDescription() : "";
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedError main frame, code=" + errorCode + ", desc=" + errorDesc + ", url=" + failingUrl);
            AtomicReference<RedirectResult> resultHolder = this.resultRef;
            RedirectResult currentValue;
            RedirectResult redirectResult = new RedirectResult(-4, this.url);
            do {
                if (resultHolder.compareAndSet(null, redirectResult)) {
                    ;
                }
                currentValue = (RedirectResult) resultHolder.get();
            } while (currentValue == null);

            this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
            return;
        } 
        
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedError sub resource, ignore");
    }

    /**
     * An HTTP error status on the main frame, such as 404, ends the run just as a network error
     * does; the status code and reason phrase are only logged.
     */
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (request == null || !request.isForMainFrame()) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedHttpError sub resource, ignore");
            return;
        } 
        
        String failingUrl = request.getUrl() != null ? request.getUrl().toString() : "";
        int statusCode = errorResponse != null ? errorResponse.getStatusCode() : 0;
        String reasonPhrase = errorResponse != null ? errorResponse.getReasonPhrase() : "";
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedHttpError main frame, statusCode=" + statusCode + ", reason=" + reasonPhrase + ", url=" + failingUrl);
        AtomicReference<RedirectResult> resultHolder = this.resultRef;
        RedirectResult currentValue;
        RedirectResult redirectResult = new RedirectResult(-4, this.url);
        do {
            if (resultHolder.compareAndSet(null, redirectResult)) {
                ;
            }
            currentValue = (RedirectResult) resultHolder.get();
        } while (currentValue == null);

        this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
    }

    /**
     * SslError carries no main-frame flag, so the frame is inferred: the error URL must equal
     * either the WebView's current URL or originalUrl.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String sslErrorUrl = error != null ? error.getUrl() : "";
        String currentViewUrl = view != null ? view.getUrl() : null;
        int primaryError = error != null ? error.getPrimaryError() : 0;
        boolean isMainFrame = TextUtils.equals(sslErrorUrl, currentViewUrl) || TextUtils.equals(sslErrorUrl, this.originalUrl);
        if (isMainFrame) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedSslError main frame, primaryError=" + primaryError + ", url=" + sslErrorUrl);
            AtomicReference<RedirectResult> resultHolder = this.resultRef;
            RedirectResult currentValue;
            RedirectResult redirectResult = new RedirectResult(-4, this.url);
            do {
                if (resultHolder.compareAndSet(null, redirectResult)) {
                    ;
                }
                currentValue = (RedirectResult) resultHolder.get();
            } while (currentValue == null);
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedSslError sub resource, ignore, primaryError=" + primaryError + ", url=" + sslErrorUrl);
        }
        
        // The handler is cancelled in both branches, so the failing resource is never loaded; only
        // a main-frame error also ends the run.
        if (handler != null) {
            handler.cancel();
        } 
        if (isMainFrame) {
            this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return (request == null || request.getUrl() == null) ? false : handleLoadingUrl(request.getUrl().toString());
    }

    /**
     * This older-API overload applies the same redirect and stop rules.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleLoadingUrl(url);
    }

    /**
     * This legacy overload has no request object, so the main frame is inferred the same way as in
     * the SSL handler.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String currentViewUrl = view != null ? view.getUrl() : null;
        boolean isMainFrame = TextUtils.equals(failingUrl, currentViewUrl) || TextUtils.equals(failingUrl, this.originalUrl);
        if (isMainFrame) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedError legacy main frame, code=" + errorCode + ", desc=" + description + ", url=" + failingUrl);
            AtomicReference<RedirectResult> resultHolder = this.resultRef;
            RedirectResult currentValue;
            RedirectResult redirectResult = new RedirectResult(-4, this.url);
            do {
                if (resultHolder.compareAndSet(null, redirectResult)) {
                    ;
                }
                currentValue = (RedirectResult) resultHolder.get();
            } while (currentValue == null);

            this.task.finish(this.finished, this.webViewRef, this.callback, (RedirectResult) this.resultRef.get());
        } else {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "[UrlResolutionTask], onReceivedError legacy sub resource, ignore");
        } 
    }
}
