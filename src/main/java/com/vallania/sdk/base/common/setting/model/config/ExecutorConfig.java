/*
 * fromJson fills every field from its own key, so a partial object such as {"io_pool_size":8}
 * changes only ioPoolSize and leaves the other ten fields at their defaults. toJsonObject writes
 * the same keys, so fromJson(toJsonObject()) rebuilds an equal config. A key whose value can't be
 * read as the field's type keeps the default instead of failing.
 */
package com.vallania.sdk.base.common.setting.model.config;

import org.json.JSONObject;

/**
 * Thread pool sizes from the app settings; with dynamicSize the request and IO pools follow the device (ThreadPoolConfig).
 */
public class ExecutorConfig {
    /**
     * Stored and serialized like the sizes; this class does not compute any size from it.
     */
    public boolean dynamicSize = true;
    /**
     * Multipliers for the request and IO pools, read as whole numbers; optInt truncates a value
     * like 1.5 to 1.
     */
    public int requestMultiplier = 1;
    public int ioMultiplier = 1;
    /**
     * Fixed pool sizes, 4 each unless the settings say otherwise.
     */
    public int requestPoolSize = 4;
    public int workPoolSize = 4;
    public int ioPoolSize = 4;
    /**
     * Queue bounds: 128 for the request, work and IO pools, and 64 for the component pool below.
     */
    public int requestQueueSize = 128;
    public int workQueueSize = 128;
    public int ioQueueSize = 128;
    public int componentPoolSize = 4;
    public int componentQueueSize = 64;

    /** Reads the fields from a JSON object; absent keys keep their defaults. */
    public static ExecutorConfig fromJson(JSONObject json) {
        ExecutorConfig value = new ExecutorConfig();
        // A null object, as from a missing thread_pool_settings key, yields all defaults.
        if (json == null) return value;
        value.dynamicSize = json.optBoolean("dynamic_size", value.dynamicSize);
        value.requestMultiplier = json.optInt("request_multiplier", value.requestMultiplier);
        value.ioMultiplier = json.optInt("io_multiplier", value.ioMultiplier);
        value.requestPoolSize = json.optInt("request_pool_size", value.requestPoolSize);
        value.workPoolSize = json.optInt("work_pool_size", value.workPoolSize);
        value.ioPoolSize = json.optInt("io_pool_size", value.ioPoolSize);
        value.requestQueueSize = json.optInt("request_queue_size", value.requestQueueSize);
        value.workQueueSize = json.optInt("work_queue_size", value.workQueueSize);
        value.ioQueueSize = json.optInt("io_queue_size", value.ioQueueSize);
        value.componentPoolSize = json.optInt("component_pool_size", value.componentPoolSize);
        value.componentQueueSize = json.optInt("component_queue_size", value.componentQueueSize);
        return value;
    }

    /**
     * Key names here must match fromJson exactly, or values are lost on reload.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("dynamic_size", dynamicSize);
            json.put("request_multiplier", requestMultiplier);
            json.put("io_multiplier", ioMultiplier);
            json.put("request_pool_size", requestPoolSize);
            json.put("work_pool_size", workPoolSize);
            json.put("io_pool_size", ioPoolSize);
            json.put("request_queue_size", requestQueueSize);
            json.put("work_queue_size", workQueueSize);
            json.put("io_queue_size", ioQueueSize);
            json.put("component_pool_size", componentPoolSize);
            json.put("component_queue_size", componentQueueSize);
        } catch (Exception ignored) {
            // NaN numbers are left out
        }
        return json;
    }
}
