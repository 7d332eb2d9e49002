/*
 * A URL check for image links.
 */
package com.vallania.sdk.base.common.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Checks of the URLs an ad gives for its images.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** True unless the text is an http(s) URL with a host. */
    public static boolean isInvalidUrl(String url) {
        if (TextUtils.isEmpty(url)) return true;
        // Trimming first and comparing the scheme ignoring case means surrounding spaces and an
        // upper-case scheme are accepted.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        // A text like http:image has an http scheme but no host, so it is invalid.
        return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) || TextUtils.isEmpty(uri.getHost());
    }
}
