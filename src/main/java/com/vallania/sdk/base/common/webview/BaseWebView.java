/*
 * A WebView set up for ad creatives, with a helper that runs scripts without the caller having to
 * check its thread.
 */
package com.vallania.sdk.base.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vallania.sdk.base.common.executor.BackgroundDispatcher;

/**
 * The SDK's web view: JavaScript and DOM storage on, media plays without a gesture.
 */
public class BaseWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the creative's audio and video start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Runs the script in the page, on the main thread (posted there from other threads).
     */
    public void injectJavaScript(String script) {
        // evaluateJavascript must be called on the main thread, so a call from any other thread is
        // handed to BackgroundDispatcher.instance instead. Either way the script's result is
        // discarded.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            BackgroundDispatcher.instance.post(() -> evaluateJavascript(script, null));
        }
    }
}
