/*
 * The callback interface through which an ad web view reports its lifecycle to its owner. Every
 * method is a default no-op, so an implementer overrides only the events it needs.
 */
package com.vallania.sdk.base.common.banner;

import android.webkit.RenderProcessGoneDetail;

import com.vallania.sdk.flow.model.ComponentError;

/**
 * What an ad web view tells its owner: loading, readiness, errors, clicks and close requests.
 * Every callback does nothing unless the owner overrides it.
 */
public interface AdWebViewListener {
    default void onLoadStart() {
    }

    default void onLoaded(String url) {
    }

    default void onAdReady() {
    }

    default void onAdShown() {
    }

    default void onAdFailedToLoad(ComponentError error) {
    }

    default void onError(ComponentError error) {
    }

    default void onError(ComponentError error, boolean shown) {
    }

    default void onRenderProcessGone(RenderProcessGoneDetail detail, boolean shown) {
    }

    /**
     * mainFrame is true when the failing request was the page itself rather than one of its
     * resources; BannerAdView passes WebResourceRequest.isForMainFrame here.
     */
    default void onReceivedError(boolean mainFrame, String description, String url, int code) {
    }

    default void onReceivedHttpError(boolean mainFrame, String description, String url, int code) {
    }

    default void onReceivedSslError(int code, String description, String url) {
    }

    /**
     * BannerAdView reports every navigation the page attempts here and never loads it itself, so
     * the owner decides where the URL is opened.
     */
    default void onUrlOpened(String url) {
    }

    default void onCloseClicked() {
    }

    default void onCheckedAuto(String script) {
    }
}
