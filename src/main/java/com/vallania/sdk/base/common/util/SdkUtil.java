/*
 * Helpers for ad web views: one adds orientation query parameters to a page URL, and the other
 * filters out load errors that should not fail an ad.
 */
package com.vallania.sdk.base.common.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.network.AdResponse;

/**
 * URL helpers of the ad web views.
 */
public abstract class SdkUtil {
    /**
     * The page's base URL with the ad's orientation and the screen's, so the creative can lay
     * itself out before it asks.
     */
    public static String handleAdUrl(Context context, String baseUrl, int ort, AdResponse adResponse) {
        // buildUpon keeps the base URL's existing query and appends ort after it.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendQueryParameter("ort", String.valueOf(ort));
        // Without a context, the so parameter is left off and only ort is sent.
        if (context != null) {
            // Configuration orientation is 1 for portrait and 2 for landscape.
            builder.appendQueryParameter("so", String.valueOf(context.getResources().getConfiguration().orientation));
        }
        return builder.build().toString();
    }

    /**
     * True for URLs whose load errors say nothing about the ad: empty ones, non-web schemes and
     * the favicon, and the placeholder base URL the creative is loaded under.
     */
    public static boolean isInvalidUrl(String url, AdResponse adResponse) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The scheme check is case-sensitive, so an upper-case scheme is treated as invalid here,
        // unlike in UrlUtils.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return true;
        }
        String path = uri.getPath();
        // Only the path is checked, so a favicon request with a query string still matches.
        if (path != null && path.endsWith("/favicon.ico")) {
            return true;
        }
        // Any other http(s) URL counts as valid unless it starts with the placeholder prefix.
        return url.startsWith("https://cdn.mraid-host.example/");
    }
}
