package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * View ids and URL rules of the exchange renderer.
 */
public final class ViewIds {
    /** URL prefixes that open another app rather than a web page. */
    public static final String[] deepLinkPrefixes = {"market:", "intent:", "tel:", "sms:", "mailto:", "geo:", "amzn:"};

    public static final int closeButtonId = View.generateViewId();
    public static final int skipButtonId = View.generateViewId();

    private ViewIds() {
    }

    /** Whether the content type names a video. */
    public static boolean isVideoContent(@Nullable String contentType) {
        return contentType != null && contentType.startsWith("video/");
    }
}
