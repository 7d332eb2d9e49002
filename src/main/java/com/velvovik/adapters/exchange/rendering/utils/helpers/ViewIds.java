/*
 * Static constants and string helpers shared by the renderer: view ids, deep-link prefixes and the
 * system display density, plus blank and video-type checks that accept null.
 */
package com.velvovik.adapters.exchange.rendering.utils.helpers;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * View ids and URL rules of the exchange renderer.
 */
public final class ViewIds {
    /** URL prefixes that open another app rather than a web page. */
    public static final String[] deepLinkPrefixes = {"market:", "intent:", "tel:", "sms:", "mailto:", "geo:", "amzn:"};

    /**
     * generateViewId gives ids that are unique within the process and do not clash with aapt
     * resource ids; each is fixed once when the class loads.
     */
    public static final int closeButtonId = View.generateViewId();
    public static final int skipButtonId = View.generateViewId();
    /** The id an interstitial's web view gets when it is shown. */
    public static final int interstitialViewId = 123456789;
    /** The screen's density (pixels per dp). */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    private ViewIds() {
    }

    /** Whether the content type names a video. */
    public static boolean isVideoContent(@Nullable String contentType) {
        // The check is case-sensitive: "video/mp4" matches but "Video/MP4" does not.
        return contentType != null && contentType.startsWith("video/");
    }

    /** Whether the text is null, empty or only whitespace. */
    public static boolean isBlank(@Nullable String text) {
        // trim removes only characters up to U+0020, so other Unicode spaces count as content.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(@Nullable String text) {
        return !isBlank(text);
    }
}
