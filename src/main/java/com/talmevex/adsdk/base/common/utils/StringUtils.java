/*
 * Two small text helpers. One tests any CharSequence for null or zero length. The other wraps
 * String.format with a fixed locale, so the same pattern always gives the same text.
 */
package com.talmevex.adsdk.base.common.utils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Formats with Locale.US, so digits never depend on the device language.
     */
    public static String format(String pattern, Object... args) {
        return String.format(Locale.US, pattern, args);
    }
}
