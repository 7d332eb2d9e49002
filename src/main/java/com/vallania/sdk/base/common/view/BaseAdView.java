/*
 * Implementations load creative HTML into a web view and report through an AdWebViewListener. The
 * default methods are built on isReady and getAdView.
 */
package com.vallania.sdk.base.common.view;

import android.view.View;
import android.webkit.WebView;

import com.vallania.sdk.base.common.banner.AdWebViewListener;

/**
 * An ad shown in a web view: it loads the creative's HTML, reports through its listener, and
 * follows the host's pause, resume and destroy.
 */
public interface BaseAdView {
    void prepareWebView();

    void loadHtml(String html);

    boolean isReady();

    boolean isRendered();

    void pause();

    void resume();

    void destroy();

    WebView getWebView();

    View getAdView();

    int getRequestedOrientation();

    void setAdWebViewListener(AdWebViewListener listener);

    /** Whether its page has loaded; an end card's web view is shown only then. */
    default boolean isLoadSuccess() {
        return isReady();
    }

    /**
     * Like isLoadSuccess, this falls back to isReady unless an implementation tells "finished"
     * apart from "succeeded".
     */
    default boolean isLoadFinished() {
        return isReady();
    }

    default void show() {
        // A null ad view is skipped, so calling show before the view exists does nothing.
        View view = getAdView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
