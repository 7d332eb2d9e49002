/*
 * Carries one placement's request into reporting. The extras are fixed at construction, while
 * timing is filled in afterwards for each attempt.
 */
package com.talmevex.adsdk.api;

import com.talmevex.adsdk.api.core.AdTiming;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One ad request: placement id, load type, extras from the caller and the load's timing.
 */
public class AdRequest2 {
    public final String pid;
    /**
     * Public, mutable, and null until something assigns it; it is not set in the constructor.
     */
    public RequestTiming timing;
    private final int loadType;
    private final Map<String, Object> extras;

    public AdRequest2(String pid, int loadType, Map<String, Object> extras) {
        this.pid = pid;
        this.loadType = loadType;
        // A copy is taken so later changes to the caller's map do not show through. A null map
        // becomes an empty one, so getExtra returns null instead of throwing.
        this.extras = extras == null ? Collections.emptyMap() : new HashMap<>(extras);
    }

    public int getLoadType() {
        return loadType;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    /**
     * The timing of one attempt of this request, under its request id.
     */
    public static class RequestTiming extends AdTiming {
        public final String requestId;

        /**
         * Every milestone inherited from AdTiming starts at 0, which means not yet reached.
         */
        public RequestTiming(String requestId) {
            this.requestId = requestId;
        }
    }
}
