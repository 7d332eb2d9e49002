/*
 * Same shape as the banner layout: a FrameLayout, not a WebView, holding a handler that is fixed
 * at construction and may be null, so callers check it before forwarding events.
 */
package com.velvovik.adapters.exchange.rendering.views.webview;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.sdk.calendar.CreativeEventHandler;

/**
 * The layout an interstitial creative is shown in, with the handler of its events.
 */
public class InterstitialWebView extends FrameLayout {
    @Nullable
    public final CreativeEventHandler eventHandler;

    public InterstitialWebView(@NonNull Context context, @Nullable CreativeEventHandler eventHandler) {
        super(context);
        this.eventHandler = eventHandler;
    }
}
