/*
 * Keeps a registry from key string to Pref, filled through register as the class initializes, so
 * getPref can find any declared preference. Static fields initialize in text order and register
 * writes into the map. The map must therefore stay declared above the constants, or the first
 * register call meets a null field.
 */
package com.vallania.sdk.base.common.prefs;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's preferences. Per-unit ad type settings are kept under AD_TYPE_SETTING_PREFIX + key.
 */
public abstract class PrefKeys {
    public static final String AD_TYPE_SETTING_PREFIX = "ad_type_setting_";

    public static final ConcurrentHashMap<String, Pref<?>> prefs = new ConcurrentHashMap<>();

    public static final Pref<String> APP_SETTING = register(new Pref<>("app_setting", ""));
    public static final Pref<Long> APP_SETTING_TIME = register(new Pref<>("app_setting_time", 0L));
    public static final Pref<Boolean> BLACK_DEVICE = register(new Pref<>("black_device", Boolean.FALSE));
    public static final Pref<Long> BLACK_DEVICE_TIME = register(new Pref<>("black_device_time", 0L));
    public static final Pref<Integer> REQUEST_FAIL_TIMES = register(new Pref<>("request_fail_times", 0));
    public static final Pref<Long> REQUEST_FAIL_TIME = register(new Pref<>("request_fail_time", 0L));
    public static final Pref<String> UNIT_IDS = register(new Pref<>("unit_ids", "[]"));

    /**
     * Registering a key that is already present replaces the earlier Pref and returns the new one.
     */
    public static <T> Pref<T> register(Pref<T> pref) {
        prefs.put(pref.key, pref);
        return pref;
    }

    /** The registered preference under a key, or a new String one for an ad type setting key. */
    public static Pref<?> getPref(String key) {
        Pref<?> pref = prefs.get(key);
        // Unknown keys without the prefix give null; a prefixed key is registered on first lookup
        // with default "" and found directly afterwards.
        if (pref == null && key != null && key.startsWith(AD_TYPE_SETTING_PREFIX)) {
            pref = register(new Pref<>(key, ""));
        }
        return pref;
    }
}
