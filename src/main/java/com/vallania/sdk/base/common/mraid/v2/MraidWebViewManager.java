/*
 * Owns the main and secondary MraidWebView of one ad and drives loading. loadMraidContent creates
 * the main view on first use, checks the URL, registers the JavaScript bridge, starts a pair of
 * LoadTasks through ThreadSwitcher, and then arms the timeout unless skipping is enabled.
 * buildContent and loadContent pass their value as a Serializable: the first returns either HTML
 * or the caught exception, and the second loads the HTML or reports the exception it receives.
 * Failures become ComponentErrorEvents on callback. Each release method clears its field before
 * posting a destroy task, so a repeated call does nothing.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.AdWebViewListener;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.executor.MainHandlerHolder;
import com.vallania.sdk.base.common.executor.ThreadSwitcher;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;
import com.vallania.sdk.base.common.mraid.v2.event.ComponentErrorEvent;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.common.webview.Base64Checker;
import com.vallania.sdk.flow.model.ComponentError;

import java.io.Serializable;

import tasks.LoadTask;
import tasks.WebViewDestroyTask;

public final class MraidWebViewManager {

    public final Context context;

    public final MraidAdConfig config;

    public final MraidViewHandler handler;

    /**
     * A single runnable instance, so that onPageFinished can cancel it with removeCallbacks, which
     * matches by identity.
     */
    public final LoadTimeoutRunnable timeoutTask;

    public final MraidAdView callback;

    public final MraidListeners bannerHolder;

    public final MraidStateManager orientationSettings;

    public MraidWebView webView;

    /**
     * Compared by identity in MraidWebViewClient.onPageFinished to tag PageFinishedEvents as
     * secondary.
     */
    public MraidWebView secondaryWebView;

    public MraidWebViewManager(MraidAdView callback, Context context, MraidAdConfig config, MraidListeners bannerHolder, MraidStateManager orientationSettings) {
        this.callback = callback;
        this.context = context;
        this.config = config;
        this.bannerHolder = bannerHolder;
        this.orientationSettings = orientationSettings;
        this.handler = new MraidViewHandler(this);
        this.timeoutTask = new LoadTimeoutRunnable(this);
    }

    /**
     * Order matters here. The bridge is stored on the view and added as a JavaScript interface
     * before any load task starts. The timeout is posted only after startAsync reports success. A
     * false result, or any throwable, becomes ComponentError 40003 carrying the throwable's
     * message.
     */
    public final void loadMraidContent(String baseUrl, String url, MraidBridge listener) {
        // Once the state manager is marked destroyed, this returns without creating a view or
        // sending an event.
        if (orientationSettings.destroyed) {
            return;
        }

        if (webView == null) {
            final MraidWebView mraidWebView = new MraidWebView(context, false);
            mraidWebView.setHandler(handler);
            webView = mraidWebView;
        }

        // The check comes after view creation, so a URL that fails it still leaves a main view in
        // place but reports error 30107 and starts no load.
        if (!Base64Checker.isBase64Like(url)) {
            ComponentError error = new ComponentError(30107, "URL is not base64-like");
            callback.dispatchCommand(new ComponentErrorEvent(error));
            return;
        }

        try {
            if (webView == null) {
                throw new NullPointerException("WebView is null");
            }

            final MraidWebView realWebView = webView;
            AdWebViewListener webViewListener = bannerHolder.adListener;
            if (webViewListener != null) {
                webViewListener.onLoadStart();
            }

            realWebView.listener = listener;

            realWebView.addJavascriptInterface(listener, "MASTMRAIDWebView");

            // url goes to the task that is started, and baseUrl to the task set as its callback.
            LoadTask loadDataTask = new LoadTask(this, realWebView, url);
            ThreadSwitcher loadDataTaskWithSwitcher = new ThreadSwitcher(loadDataTask);
            LoadTask callbackTask = new LoadTask(this, realWebView, baseUrl);
            loadDataTaskWithSwitcher.callback = callbackTask;
            if (loadDataTaskWithSwitcher.startAsync()) {
                // Read from the global settings on every load and used by postDelayed as
                // milliseconds; LoadTimeoutRunnable fires unless onPageFinished removes it first.
                int timeout = AppSettingHolder.instance.settings.timeout;
                DeveloperLog.LogD("MraidWebViewManager loadPage, timeout:" + timeout);
                // With skipEnabled no timeout is armed, so a page that never finishes produces no
                // timeout error.
                if (!config.skipEnabled) {
                    MainHandlerHolder mainHandlerHolder = BackgroundDispatcher.instance;
                    Handler mainHandler = mainHandlerHolder.handler;
                    Runnable timeoutTask = this.timeoutTask;
                    mainHandler.postDelayed(timeoutTask, timeout);
                }
            } else {
                throw new RuntimeException("mergeContent failed");
            }
        } catch (Throwable error) {
            String message = error.getMessage();
            DeveloperLog.LogE(message);
            ComponentError componentError = new ComponentError(40003, message);
            callback.dispatchCommand(new ComponentErrorEvent(componentError));
        }
    }

    /**
     * The expanded markup with the inline script is chosen when expandCount is above zero. Any
     * exception from decoding or script loading is returned rather than thrown, so the result is
     * always either a String or an Exception.
     */
    public final Serializable buildContent(MraidWebView mraidWebView, String url) {
        try {
            String realHtml = mraidWebView.buildHtml(url, config.expandCount > 0);
            return realHtml;
        } catch (Exception e) {
            return e;
        }
    }

    public final void loadContent(MraidWebView mraidWebView, String url, Serializable serializable) {
        try {
            // A returned exception is rethrown here so it takes the same ComponentError 40003 path
            // as a load failure.
            if (serializable instanceof Throwable) {
                throw (Throwable)serializable;
            }

            // Relative references in the HTML resolve against url; no history URL is given.
            mraidWebView.loadDataWithBaseURL(url, (String) serializable, "text/html",
                    "utf-8", null);
        } catch (Throwable realError) {
            ComponentError componentError = new ComponentError(40003,
                    realError.getMessage());
            callback.dispatchCommand(new ComponentErrorEvent(componentError));
        }
    }

    /**
     * The field is cleared before the destroy task is posted, so a second call returns at once and
     * onPageFinished no longer matches the old view.
     */
    public final void releaseSecondaryWebView() {
        MraidWebView tmp = secondaryWebView;
        if (tmp == null) {
            return;
        }
        secondaryWebView = null;
        BackgroundDispatcher.instance.post(new WebViewDestroyTask(tmp, 0));
    }

    public final void releaseMainWebView() {
        MraidWebView mainWebView = this.webView;
        if (mainWebView == null) {
            return;
        }
        webView = null;
        BackgroundDispatcher.instance.post(new WebViewDestroyTask(mainWebView, 1));
    }

    /**
     * Applies WebView.onPause to whichever of the two views exist; resumeAll mirrors this with
     * onResume.
     */
    public final void pauseAll() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }

        WebView secondaryWebView = this.secondaryWebView;
        if (secondaryWebView != null) {
            secondaryWebView.onPause();
        }
    }

    public final void resumeAll() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.onResume();
        }

        WebView secondaryWebView = this.secondaryWebView;
        if (secondaryWebView != null) {
            secondaryWebView.onResume();
        }
    }

    /**
     * Calls freeze, which detaches the view and marks it destroyed.
     */
    public static void pauseWebView(MraidWebView webView) {
        webView.freeze();
    }

    /**
     * Exceptions from destroy are swallowed; Errors still propagate.
     */
    public static void destroyWebView(MraidWebView webView) {
        try {
            webView.destroy();
        } catch (Exception ignored) {
        }
    }
}
