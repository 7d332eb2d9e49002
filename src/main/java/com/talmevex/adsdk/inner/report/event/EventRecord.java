/*
 * A report event with a name that may be null and a mutable map of string parameters, filled
 * through put and putAll.
 */
package com.talmevex.adsdk.inner.report.event;

import java.util.HashMap;
import java.util.Map;

/**
 * One report event: its type name and flat string parameters.
 */
public final class EventRecord {
    public final String name;
    public final Map<String, String> params = new HashMap<>();

    public EventRecord() {
        this(null);
    }

    public EventRecord(String name) {
        this.name = name;
    }

    /**
     * Stores the value as text, replacing an earlier one; a null value leaves the key out.
     */
    public void put(String key, Object value) {
        // Example: put("w", 320) stores "320", while put("w", null) neither stores nor removes
        // "w".
        if (value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    public void putAll(Map<String, String> values) {
        if (values != null) {
            // Each entry goes through put, so null values are skipped and keys that already exist
            // are overwritten.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
}
