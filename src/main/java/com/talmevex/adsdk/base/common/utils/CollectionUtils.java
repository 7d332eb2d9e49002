/*
 * A null-tolerant emptiness check for maps.
 */
package com.talmevex.adsdk.base.common.utils;

import java.util.Map;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        // Null counts as empty, so callers can skip a separate null check.
        return map == null || map.isEmpty();
    }
}
