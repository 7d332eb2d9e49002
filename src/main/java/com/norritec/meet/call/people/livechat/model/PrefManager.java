/*
 * Wraps one private preferences file that holds a single int, the position of the next recording
 * to play.
 */
package com.norritec.meet.call.people.livechat.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which pre-recorded call the fallback call screen plays next.
 */
public class PrefManager {
    private static final String PREFS = "female_call_prefs";
    private static final String KEY_INDEX = "current_index";

    private final SharedPreferences prefs;

    public PrefManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getIndex() {
        // Falls back to 0 when nothing has been saved, so a fresh install starts at the first
        // entry.
        return prefs.getInt(KEY_INDEX, 0);
    }

    public void saveIndex(int index) {
        // apply() writes to disk in the background, but a getIndex() made straight afterwards
        // already sees the new value.
        prefs.edit().putInt(KEY_INDEX, index).apply();
    }
}
