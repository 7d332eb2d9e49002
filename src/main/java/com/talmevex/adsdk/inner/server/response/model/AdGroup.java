/*
 * A keyed subclass of the data-model group that registers itself in a static, thread-safe map when
 * constructed. getCreative returns this group's first valid creative of either type. creativeFor
 * looks a group up by key and returns only its first valid image. A later group with the same key
 * replaces the earlier one in the map.
 */
package com.talmevex.adsdk.inner.server.response.model;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A served group under its key. Each group made is remembered by key, so its fallback creative
 * can be found from the key alone.
 */
public class AdGroup extends com.talmevex.adsdk.inner.data.model.ad.AdGroup {
    /**
     * The map is private and this class only adds to it, so a registered group stays reachable for
     * the life of the process.
     */
    private static final Map<String, AdGroup> BY_KEY = new ConcurrentHashMap<>();

    public final String key;

    public AdGroup(String key, List<AdCreative> creatives) {
        super(creatives);
        this.key = key;
        // ConcurrentHashMap rejects null keys, so a group without a key is not registered.
        if (key != null) {
            BY_KEY.put(key, this);
        }
    }

    /**
     * The first valid creative, or null.
     */
    public AdCreative getCreative() {
        if (creatives != null) {
            for (AdCreative creative : creatives) {
                if (creative != null && creative.isValid()) {
                    return creative;
                }
            }
        }
        return null;
    }

    /**
     * The fallback creative of the group with this key: its first valid image, or null.
     */
    public static AdCreative creativeFor(String key) {
        // A null key is filtered out here because ConcurrentHashMap.get throws on null.
        AdGroup group = key == null ? null : BY_KEY.get(key);
        if (group == null || group.creatives == null) {
            return null;
        }
        for (AdCreative creative : group.creatives) {
            if (creative != null && creative.isValid() && creative.isImage()) {
                return creative;
            }
        }
        return null;
    }
}
