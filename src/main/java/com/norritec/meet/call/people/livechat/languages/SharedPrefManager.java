/*
 * Stores the picked language code in its own "language_prefs" file under one key. getLanguage
 * returns "en" until something is saved. setLanguage writes with apply, so the value can be read
 * at once while the disk write finishes in the background.
 */
package com.norritec.meet.call.people.livechat.languages;

import android.content.Context;

/**
 * The language the user picked on the language screen, as an ISO 639-1 code ("en", "hi" ...).
 */
public final class SharedPrefManager {
    private static final String PREFS_NAME = "language_prefs";
    private static final String KEY_LANGUAGE = "selected_language";
    private static final String DEFAULT_LANGUAGE = "en";

    private SharedPrefManager() {
    }

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_LANGUAGE, language).apply();
    }
}
