/*
 * Copies entries into an existing JSON object in place; a null on either side makes the call do
 * nothing.
 */
package com.vallania.sdk.base.common.util;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Merging extra values into a JSON object; a key already there is replaced.
 */
public abstract class JsonUtils {
    public static void appendExtras(JSONObject target, JSONObject extras) {
        if (target == null || extras == null) return;
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // opt gives the stored value, which put then stores under the same key in the
                // target.
                target.put(key, extras.opt(key));
            } catch (Exception ignored) {
                // a value JSON can't hold is left out
            }
        }
    }

    public static void appendMap(JSONObject target, Map<?, ?> extras) {
        if (target == null || extras == null) return;
        for (Map.Entry<?, ?> entry : extras.entrySet()) {
            try {
                // Keys become text, so a null map key is stored under "null". A failed put drops
                // only that entry, and the loop continues.
                target.put(String.valueOf(entry.getKey()), entry.getValue());
            } catch (Exception ignored) {
                // a value JSON can't hold is left out
            }
        }
    }
}
