/*
 * Wraps one application-wide preferences file: premium has its own key, and any other boolean is
 * read or written under a key the caller builds, such as a prefix plus a user id.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags kept in one preferences file: the premium state and the boolean keys screens
 * remember (likes, blocks, trial use).
 */
public class SharedPref {
    private static final String PREFS_NAME = "app_shared_pref";
    private static final String KEY_PREMIUM = "isPremium";

    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        // The application context lets every screen open the same file without keeping an activity
        // alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getPremium() {
        // A user never marked premium reads as false.
        return prefs.getBoolean(KEY_PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        prefs.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    /**
     * Returns defaultValue when the key has never been written.
     */
    public boolean getBolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes in the background; the new value is visible in memory at once.
        prefs.edit().putBoolean(key, value).apply();
    }
}
