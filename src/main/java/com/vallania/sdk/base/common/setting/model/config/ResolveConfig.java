/*
 * Uses the same JSON pattern as the other config classes: fromJson starts from defaults and
 * overwrites only the keys present, and toJsonObject writes the same four keys. Example:
 * {"max_redirects":3} yields 3 redirects, 3000 ms for both timeouts and cacheExpireSeconds 0.
 */
package com.vallania.sdk.base.common.setting.model.config;

import org.json.JSONObject;

/**
 * How click URLs are resolved: at most maxRedirects redirects within timeoutMillis (or
 * loadingTimeoutMillis for a click that shows a loading view), and how long a resolved URL is
 * reused (cacheExpireSeconds, 0 for never).
 */
public class ResolveConfig {
    /**
     * Default limits: ten redirects, and three seconds for either kind of click.
     */
    public int maxRedirects = 10;
    public long timeoutMillis = 3000;
    public long loadingTimeoutMillis = 3000;
    public long cacheExpireSeconds = 0;

    /** Reads the fields from a JSON object; absent keys keep their defaults. */
    public static ResolveConfig fromJson(JSONObject json) {
        ResolveConfig value = new ResolveConfig();
        // A null object leaves the defaults above unchanged.
        if (json == null) return value;
        value.maxRedirects = json.optInt("max_redirects", value.maxRedirects);
        value.timeoutMillis = json.optLong("timeout_millis", value.timeoutMillis);
        value.loadingTimeoutMillis = json.optLong("loading_timeout_millis", value.loadingTimeoutMillis);
        value.cacheExpireSeconds = json.optLong("cache_expire_seconds", value.cacheExpireSeconds);
        return value;
    }

    /**
     * Keys here must stay in step with fromJson, or stored configs won't read back.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("max_redirects", maxRedirects);
            json.put("timeout_millis", timeoutMillis);
            json.put("loading_timeout_millis", loadingTimeoutMillis);
            json.put("cache_expire_seconds", cacheExpireSeconds);
        } catch (Exception ignored) {
            // only numbers, nothing to leave out
        }
        return json;
    }
}
