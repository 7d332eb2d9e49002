package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.sdk.calendar.RenderContext;
import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;

/**
 * An MRAID resize: d_3 is the creative, g the web view being resized, c the main-thread handler
 * the resize runs on, e_3 the render context told when the resized view is closed.
 */
public class k {
    @NonNull
    public final com.velvovik.adapters.exchange.rendering.interstitial.g d_3;
    @Nullable
    public CreativeWebView g;
    @NonNull
    public final Handler c = new Handler(Looper.getMainLooper());
    public RenderContext e_3;

    public k(@NonNull com.velvovik.adapters.exchange.rendering.interstitial.g creative) {
        this.d_3 = creative;
    }
}
