/*
 * Holds a key and its default and reads the current value from the SDK's private preferences file
 * on every call, with no caching. prefs() returns null when AppContextHolder has no context.
 * getValue treats that as "use the default", and PrefWriter treats it as "skip the write".
 */
package com.vallania.sdk.base.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallania.sdk.base.common.AppContextHolder;

/**
 * One SDK preference: its key and default; the value type is the default's (String, Boolean,
 * Integer, Long). Read from the SDK's shared preferences; the default when there is no context.
 */
public class Pref<T> {
    public static final String FILE = "vallania_sdk_prefs";

    public final String key;
    public final T defaultValue;

    public Pref(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static SharedPreferences prefs() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        SharedPreferences prefs = prefs();
        // A missing key also returns the default without touching the typed getters.
        if (prefs == null || !prefs.contains(key)) return defaultValue;
        Object value;
        // The default's runtime class picks the getter; a null default falls through to getString.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, (Long) defaultValue);
        } else {
            value = prefs.getString(key, (String) defaultValue);
        }
        // The cast is unchecked; the value's class follows the getter chosen above.
        return (T) value;
    }
}
