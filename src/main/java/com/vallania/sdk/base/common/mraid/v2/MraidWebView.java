/*
 * Hosts MRAID ad HTML in a WebView. It installs its own MraidWebViewClient, turns Base64 HTML into
 * a page with or without the inline MRAID script, and forwards attach events to the manager's
 * callback. The handler field must be set before client callbacks or attach events can reach the
 * manager. freeze detaches and strips the view and then sets the destroyed flag; after that, both
 * script-evaluation methods and freeze itself return at once.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.executor.BackgroundDispatcher;
import com.vallania.sdk.base.common.executor.MainHandlerHolder;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.MraidJsLoader;
import com.vallania.sdk.base.common.mraid.v2.event.ViewAttachedEvent;
import com.vallania.sdk.base.common.webview.BaseWebView;
import com.vallania.sdk.base.common.webview.BaseWebViewClient;

public final class MraidWebView extends BaseWebView {

    public static final int FLAG_NONE = 0x00;

    public final boolean inlineMode;

    public boolean destroyed;

    public final MraidWebViewClient webViewClient;

    public MraidHandler handler = null;

    public MraidBridge listener;

    public MraidWebView(final Context context, boolean inlineMode) {
        super(context);
        this.inlineMode = inlineMode;

        // Kept in a field because getWebViewClient returns this exact instance.
        webViewClient = new MraidWebViewClient(this);
        super.setWebViewClient(webViewClient);
        super.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Removes the platform's legacy search-box JavaScript interface by name before any ad HTML
        // is loaded.
        super.removeJavascriptInterface("searchBoxJavaBridge_");

        setOnClickListener(new MraidCloseClickListener(this));
    }

    /**
     * Decodes rawHtmlData from Base64, building the string with the platform default charset, and
     * replaces every {MRAID_JS} placeholder. When isExpand is true the placeholder becomes the
     * loaded MRAID script wrapped in a script tag; otherwise it becomes nothing. Example: decoded
     * "<head>{MRAID_JS}</head>" with isExpand false returns "<head></head>". Bad Base64 or an
     * empty script throws; MraidWebViewManager.buildContent catches the exception and returns it
     * instead.
     */
    public final String buildHtml(String rawHtmlData, boolean isExpand) {
        String rawHtml = new String(Base64.decode(rawHtmlData, Base64.DEFAULT));
        Context context = getContext();
        // Falls back to the application context when the view has none, so the script loader still
        // gets a context.
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        if (isExpand) {
            String mraidJs = MraidJsLoader.loadJs(context);
            if (TextUtils.isEmpty(mraidJs)) {
                throw new RuntimeException("mraidJs is null");
            }

            mraidJs = "<script>" + mraidJs + "</script>";
            mraidJs = rawHtml.replace("{MRAID_JS}", mraidJs);
            return mraidJs;
        } else {
            rawHtml = rawHtml.replace("{MRAID_JS}", "");
        }

        return rawHtml;
    }

    @Override
    @NonNull
    public BaseWebViewClient getWebViewClient() {
        return this.webViewClient;
    }

    public void setHandler(MraidHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // With no handler there is no manager to notify, so the attach goes unreported.
        if (handler == null) {
            return;
        }

        MraidBridge listener = this.listener;
        // isShown is true only when this view and every ancestor are visible and the view is
        // attached, so an attach under a hidden parent sends no event.
        boolean shown = isShown();
        // The event carries the bridge that loadMraidContent stored on this view; it is null if no
        // load has run yet.
        if (shown) {
            ((MraidViewHandler)handler).manager.callback.dispatchCommand(
                    new ViewAttachedEvent(listener));
        }
    }

    public final void evaluateOnMainThread(final String script) {
        if (destroyed) {
            return;
        }

        // On the main looper the script runs at once. From any other thread it is wrapped in a
        // runnable and posted through BackgroundDispatcher.instance, because WebView calls belong
        // on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            BackgroundDispatcher.instance.post(new com.unity3d.services.ads.gmascar.managers.a_2(26, this, script));
        }
    }

    /**
     * Unlike evaluateOnMainThread, this does no thread check, so callers must already be on the
     * WebView's thread.
     */
    public final void evaluateJs(final String script) {
        if (destroyed) {
            return;
        }

        evaluateJavascript(script, null);
    }

    /**
     * Tears the view down in order: it leaves its parent, stops loading, drops its children,
     * clients and bridge interface, then clears history. A throwable at any step is logged, and
     * the delayed task and the destroyed flag are still set afterwards.
     */
    public final void freeze() {
        if (destroyed) {
            return;
        }

        try {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(this);
            }

            stopLoading();

            removeAllViews();

            // Clearing both clients stops later page callbacks from reaching MraidWebViewClient
            // and, through it, the manager.
            super.setWebViewClient(null);
            super.setWebChromeClient(null);

            // This name must match the interface name registered in
            // MraidWebViewManager.loadMraidContent.
            removeJavascriptInterface("MASTMRAIDWebView");
            this.clearHistory();
        } catch (Throwable error) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "MraidWebView webViewFreeze error=" + error);
        }

        MainHandlerHolder handlerHolder = BackgroundDispatcher.instance;
        MraidDelayedTask delayTask = new MraidDelayedTask(this);
        // A task built from this view is posted one second later on the dispatcher's handler.
        handlerHolder.handler.postDelayed(delayTask, 1000);
        // Set only after posting, so that from here on evaluateJs, evaluateOnMainThread and freeze
        // all return immediately.
        destroyed = true;
    }

    /**
     * Calls destroy and then BaseWebView.freeMemory, each in its own try block so a failure in
     * destroy does not skip freeMemory; errors are dropped.
     */
    public final void destroyWebView() {
        try {
            destroy();
        } catch (Throwable thr) {
        }

        try {
            super.freeMemory();
        } catch (Throwable thr) {
        }
    }
}
