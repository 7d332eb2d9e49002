package com.velvovik.adapters.exchange.rendering.mraid.methods;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.adapters.exchange.rendering.views.webview.CreativeWebView;

/**
 * An MRAID resize: d_3 is the creative, g the web view being resized, c the main-thread handler
 * the resize runs on.
 */
public class k {
    @NonNull
    public final com.velvovik.adapters.exchange.rendering.interstitial.g d_3;
    @Nullable
    public CreativeWebView g;
    /** The close button of the resized view, null when it is not an ImageView. */
    @Nullable
    public ImageView f;
    @NonNull
    public final Handler c = new Handler(Looper.getMainLooper());

    public k(@NonNull com.velvovik.adapters.exchange.rendering.interstitial.g creative) {
        this.d_3 = creative;
    }
}
