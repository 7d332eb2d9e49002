// Stand-in for the AppLovin SDK's internal settings store (AppLovin SDK): a keeps a value under a setting key.
package com.applovin.impl.sdk;

import com.applovin.impl.c5;

import java.util.HashMap;
import java.util.Map;

public final class SettingsManager {
    private final Map<c5, Object> values = new HashMap<>();

    public synchronized void a(c5 key, Object value) {
        values.put(key, value);
    }
}
