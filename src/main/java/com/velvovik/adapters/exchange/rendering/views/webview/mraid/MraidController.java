/*
 * One controller per CreativeWebView. It keeps the MRAID state string, an optional container and
 * listener, and a redirect slot that other code fills. The web view is kept twice, privately and
 * as the public i_2, and the constructor sets both to the same object. playVideo asks the system
 * to open the URL and logs instead of throwing when nothing handles it.
 */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.ExchangeLogger;
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;

/**
 * The MRAID side of a creative's web view: its state, the container it is expanded in, the
 * creative's listener and the URL a redirect is resolving.
 */
public class MraidController {
    @NonNull
    public final Redirect redirect = new Redirect();
    @Nullable
    public Object listener;
    @Nullable
    public ViewGroup container;
    @NonNull
    private final CreativeWebView webView;
    /** The same web view, under the name the resize reads (MultiHandler). */
    @NonNull
    public final CreativeWebView i_2;
    /**
     * Starts as "loading"; changeState overwrites it with any string, without checking the value.
     */
    @NonNull
    private String state = "loading";

    public MraidController(@NonNull CreativeWebView webView) {
        this.webView = webView;
        this.i_2 = webView;
    }

    @Nullable
    public ViewGroup findContainer() {
        // Returns the stored container as it is, which is null until something sets it.
        return container;
    }

    public void changeState(@NonNull String state) {
        this.state = state;
    }

    /** Opens the video in the app that plays it. */
    public void playVideo(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        // The new-task flag is needed because the web view's context need not be an activity, and
        // starting an activity from a non-activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            webView.getContext().startActivity(intent);
        } catch (RuntimeException e) {
            ExchangeLogger.error("MraidController", "Unable to play video " + url, e);
        }
    }

    // The URL a redirect is being resolved for.
    public static class Redirect {
        @Nullable
        public String url;
    }
}
