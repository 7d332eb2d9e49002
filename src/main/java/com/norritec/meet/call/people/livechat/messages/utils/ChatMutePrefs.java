/*
 * Keeps chat mute flags as booleans in one private SharedPreferences file. Each call reads or
 * writes that file directly, with no copy held in memory. The per-user flags and the all-chats
 * flag are separate keys, and no method here checks one when reading the other.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Chat notification mute switches: one per other user, and one for all chats. */
public final class ChatMutePrefs {
    private static final String PREFS = "chat_mute_prefs";
    /**
     * The per-user key is this prefix plus the uid, so uid "u42" gives the key "muted_u42".
     */
    private static final String KEY_USER = "muted_";
    private static final String KEY_ALL = "mute_all_chats";

    private ChatMutePrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isUserMuted(Context context, String uid) {
        // A null uid reads as not muted, and setUserMuted ignores it.
        if (uid == null) return false;
        return prefs(context).getBoolean(KEY_USER + uid, false);
    }

    public static void setUserMuted(Context context, String uid, boolean muted) {
        if (uid == null) return;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after this sees the new value.
        prefs(context).edit().putBoolean(KEY_USER + uid, muted).apply();
    }

    public static boolean getMuteAllPref(Context context) {
        return prefs(context).getBoolean(KEY_ALL, false);
    }

    public static void setMuteAllPref(Context context, boolean muted) {
        prefs(context).edit().putBoolean(KEY_ALL, muted).apply();
    }
}
