/*
 * Static helpers for web views: a loose test for text that looks like Base64, and a local answer
 * for Base64 data: URLs so they need no network load.
 */
package com.vallania.sdk.base.common.webview;

import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.util.regex.Pattern;

/**
 * Creatives come Base64-encoded; data: URLs with a Base64 body are answered locally.
 */
public abstract class Base64Checker {
    /**
     * Covers the standard and URL-safe letters, padding and whitespace. matches() requires every
     * character to fit, so plain words such as "hello" count as well.
     */
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=_\\-\\s]+");

    public static boolean isBase64Like(String value) {
        return !TextUtils.isEmpty(value) && BASE64.matcher(value).matches();
    }

    /**
     * The decoded body of a "data:<type>;base64,<body>" URL, or null for any other URL.
     */
    public static WebResourceResponse loadResponse(String url) {
        if (url == null || !url.startsWith("data:")) {
            return null;
        }
        int marker = url.indexOf(";base64,");
        if (marker < 0) {
            return null;
        }
        try {
            // 8 is the length of ";base64,". Malformed Base64 throws IllegalArgumentException,
            // which is answered with null.
            byte[] body = Base64.decode(url.substring(marker + 8), Base64.DEFAULT);
            // The MIME type is everything between "data:" and ";base64,", parameters included:
            // "data:text/html;charset=utf-8;base64," gives "text/html;charset=utf-8". The encoding
            // is left null.
            return new WebResourceResponse(url.substring(5, marker), null, new ByteArrayInputStream(body));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
