/*
 * Picks the editor call from the value's runtime class and saves with apply, which writes to disk
 * in the background.
 */
package com.vallania.sdk.base.common.prefs;

import android.content.SharedPreferences;

/**
 * Stores a preference value; nothing is written while the SDK has no context.
 */
public abstract class PrefWriter {
    public static <T> void write(Pref<T> pref, T value) {
        SharedPreferences prefs = Pref.prefs();
        if (prefs == null || pref == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so a later getValue returns the default.
        if (value == null) {
            editor.remove(pref.key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(pref.key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(pref.key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(pref.key, (Long) value);
        } else {
            // Other types are stored as text, e.g. 1.5 is saved as "1.5".
            editor.putString(pref.key, String.valueOf(value));
        }
        editor.apply();
    }
}
