/*
 * Decides by scheme and host whether a URL is handed out of the web view: any scheme other than
 * http or https matches, and among web URLs only the play.google.com host matches.
 */
package com.vallania.sdk.base.common.mraid;

import android.net.Uri;

/**
 * URLs that must leave the ad: app links (market:, tel:, sms:, intent: ...) and store pages.
 */
public abstract class UrlMatcher {
    public static boolean matches(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // URLs without a scheme, such as "/path", never match.
        if (scheme == null) {
            return false;
        }
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return true;
        }
        return "play.google.com".equals(uri.getHost());
    }
}
