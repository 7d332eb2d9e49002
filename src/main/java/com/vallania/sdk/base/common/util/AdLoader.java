/*
 * Checks one flag in a click's data map; it counts only when it is the Boolean true.
 */
package com.vallania.sdk.base.common.util;

import java.util.Map;

/**
 * Reads what a click's URL resolution left in its click data.
 */
public abstract class AdLoader {
    /** Whether the click URL's redirects were followed in a web view. */
    public static boolean hasRedirectFlag(Map clickData) {
        // A string "true" under the key does not count, and a null map gives false.
        return clickData != null && Boolean.TRUE.equals(clickData.get("click_url_redirect_in_webview"));
    }
}
