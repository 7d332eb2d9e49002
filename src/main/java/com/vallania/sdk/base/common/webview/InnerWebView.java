/*
 * A WebView for opening a landing page in place: file and content access are off, and page
 * progress is relayed through its chrome client to a single listener. destroy marks the view
 * unusable and drops the listener before the WebView itself is torn down.
 */
package com.vallania.sdk.base.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view an ad opens a click's page in, in place: JavaScript and DOM storage on, no file
 * access, page loading progress told to a listener; destroyed says it can't be used anymore.
 */
public class InnerWebView extends WebView {
    /** Told the loading progress of the page (0-100). */
    public interface OnProgressChangedListener {
        void onProgressChanged(WebView view, int progress);
    }

    /**
     * Volatile so that another thread checking it sees destroy's write; it is set true before
     * super.destroy runs.
     */
    public volatile boolean destroyed;
    public OnProgressChangedListener progressListener;

    public InnerWebView(Context context) {
        this(context, null);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Read once into a local, so a listener cleared from another thread between the
                // check and the call is never called as null.
                OnProgressChangedListener listener = progressListener;
                if (listener != null) listener.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        // Dropping the listener keeps late progress callbacks from reaching the owner after
        // destroy.
        progressListener = null;
        super.destroy();
    }
}
