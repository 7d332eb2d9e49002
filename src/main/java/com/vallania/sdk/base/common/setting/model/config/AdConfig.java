/*
 * Ad behaviour settings travel as JSON. fromJson starts from defaults and overwrites them from a
 * settings object, and toJsonObject writes the same keys back. The nested thread pool object is
 * read and written through ExecutorConfig. The http settings are neither read from nor written to
 * the JSON.
 */
package com.vallania.sdk.base.common.setting.model.config;

import org.json.JSONObject;

/**
 * Ad behaviour from the app settings: thread pools, end-card close delay and the app-store hosts clicks open directly.
 */
public class AdConfig {
    public ExecutorConfig threadPoolSettings = new ExecutorConfig();
    public int closeDelaySeconds = 5;
    /**
     * Initializing from a constant declared further down works, because a static final String
     * literal is a compile-time constant.
     */
    public String marketHosts = DEFAULT_MARKET_HOSTS;

    /** Reads the fields from a JSON object; absent keys keep their defaults. */
    public static AdConfig fromJson(JSONObject json) {
        AdConfig value = new AdConfig();
        if (json == null) return value;
        // optJSONObject gives null for a missing or non-object value, and ExecutorConfig.fromJson
        // then returns all defaults, so this field is never null after parsing.
        value.threadPoolSettings = ExecutorConfig.fromJson(json.optJSONObject("thread_pool_settings"));
        value.closeDelaySeconds = json.optInt("close_delay_seconds", value.closeDelaySeconds);
        value.marketHosts = json.optString("market_hosts", value.marketHosts);
        return value;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // The null check matters only for an object whose field was set to null after
            // construction.
            if (threadPoolSettings != null) json.put("thread_pool_settings", threadPoolSettings.toJsonObject());
            json.put("close_delay_seconds", closeDelaySeconds);
            json.put("market_hosts", marketHosts);
        } catch (Exception ignored) {
            // NaN numbers are left out
        }
        return json;
    }

    /**
     * A comma-separated host list.
     */
    public static final String DEFAULT_MARKET_HOSTS = "play.google.com,market.android.com";

    public final HttpConfig httpConfig = new HttpConfig();

    public HttpConfig getHttpConfig() {
        return httpConfig;
    }
}
