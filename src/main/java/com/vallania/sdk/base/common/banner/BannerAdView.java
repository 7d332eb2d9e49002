/*
 * Renders a creative without MRAID. loadHtml builds the WebView on first use with JavaScript
 * enabled, decodes the Base64 payload as UTF-8 and loads it without a base URL. The WebViewClient
 * turns page events into listener calls: the first onPageFinished fires onLoaded and then
 * onAdReady, and every navigation is blocked and reported as onUrlOpened. The client and the
 * BaseAdView methods share the loaded and destroyed flags. destroy is final: once it has run,
 * prepareWebView will not build a new view.
 */
package com.vallania.sdk.base.common.banner;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.view.BaseAdView;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.model.ComponentError;

import java.nio.charset.StandardCharsets;

/**
 * A creative without MRAID in a plain web view: the Base64 HTML is decoded and loaded, the page's
 * navigations go to the listener as opened URLs. Built without a context it takes the app's.
 */
public class BannerAdView implements BaseAdView {
    /**
     * A null context falls back to the app context held by AppContextHolder.
     */
    public final Context context;
    public final AdResponse adResponse;
    public final boolean endCard;
    /**
     * Null until prepareWebView runs, and null again after destroy.
     */
    public WebView webView;
    public AdWebViewListener listener;
    /**
     * Set by the first onPageFinished and never reset, so isRendered stays true even after
     * destroy.
     */
    public boolean loaded;
    /**
     * Once true, prepareWebView refuses to build a view and onPageFinished is ignored, so the
     * instance cannot be reused.
     */
    public boolean destroyed;

    public BannerAdView(Context context, AdResponse adResponse, boolean endCard) {
        this.context = context != null ? context : AppContextHolder.getInstance().getContext();
        this.adResponse = adResponse;
        this.endCard = endCard;
    }

    @Override
    public void prepareWebView() {
        // Calling this again does nothing: an existing view is kept, and no new one is made after
        // destroy.
        if (webView != null || destroyed) {
            return;
        }
        // Android requires a WebView to be created and used on the main thread, so prepareWebView
        // and loadHtml must be called there.
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onLoadStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for a single load. The loaded flag makes
                // onLoaded and onAdReady fire only for the first call, and nothing fires after
                // destroy.
                if (loaded || destroyed) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onLoaded(url);
                    listener.onAdReady();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (listener != null) {
                    listener.onUrlOpened(request.getUrl().toString());
                }
                // Returning true cancels the navigation inside the web view, so a click never
                // replaces the creative.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (listener != null) {
                    // The description is a CharSequence, and String.valueOf turns it into text for
                    // the listener.
                    listener.onReceivedError(request.isForMainFrame(), String.valueOf(error.getDescription()),
                            request.getUrl().toString(), error.getErrorCode());
                }
            }
        });
    }

    @Override
    public void loadHtml(String html) {
        prepareWebView();
        // prepareWebView leaves the view null only when the instance has been destroyed.
        if (webView == null) {
            return;
        }
        String page;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input such as bad
            // padding; the decoded bytes are read as UTF-8.
            page = new String(Base64.decode(html, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            if (listener != null) {
                listener.onAdFailedToLoad(new ComponentError(30107, "URL is not base64-like"));
            }
            return;
        }
        // With a null base URL the page is loaded as about:blank, so the creative's resources need
        // absolute URLs.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    @Override
    public boolean isReady() {
        // Unlike isRendered, this becomes false after destroy.
        return loaded && !destroyed;
    }

    @Override
    public boolean isRendered() {
        return loaded;
    }

    @Override
    public void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void destroy() {
        // The flag is set before the view is torn down, so any client callback that arrives late
        // is ignored.
        destroyed = true;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public View getAdView() {
        return webView;
    }

    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    public void setAdWebViewListener(AdWebViewListener listener) {
        this.listener = listener;
    }
}
