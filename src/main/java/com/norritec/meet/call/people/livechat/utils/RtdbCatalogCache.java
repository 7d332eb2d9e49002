/*
 * Each catalogue lives in its own preferences file, with a JSON string and the time it was saved.
 * isFresh and save are shared by both catalogues, and only the file and key names differ between
 * them. Callers are expected to check freshness first and then read the JSON, or to fetch the
 * catalogue again and save it.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local copies of the read-only catalogues of the Realtime Database (GirlsProfiles and
 * FakeCallData) as JSON arrays, each fresh for a day after it was saved. Wiping a catalogue's
 * preferences file drops its copy.
 */
public final class RtdbCatalogCache {
    /**
     * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long MAX_AGE_MS = 24L * 60 * 60 * 1000;

    private static final String GIRLS_PROFILES_PREFS = "girls_profiles_cache_v1";
    private static final String GIRLS_PROFILES_JSON = "json";
    private static final String GIRLS_PROFILES_SAVED_AT = "savedAt";

    // FreeVideoCall reads the list under these names and keeps its position beside it.
    private static final String FAKE_CALL_PREFS = "FakeCallCache";
    private static final String FAKE_CALL_JSON = "FakeCallList";
    private static final String FAKE_CALL_SAVED_AT = "CacheTimestamp";

    private RtdbCatalogCache() {
    }

    public static boolean hasFreshGirlsProfiles(Context context) {
        // Fresh means a non-empty JSON string saved less than a day ago.
        return isFresh(prefs(context, GIRLS_PROFILES_PREFS), GIRLS_PROFILES_JSON, GIRLS_PROFILES_SAVED_AT);
    }

    public static String getGirlsProfilesJson(Context context) {
        // Returns null when nothing has been saved, and returns stale JSON as well, so the
        // freshness check has to come first.
        return prefs(context, GIRLS_PROFILES_PREFS).getString(GIRLS_PROFILES_JSON, null);
    }

    public static void saveGirlsProfilesJson(Context context, String json) {
        // Overwrites both the JSON and its save time, so the freshness clock restarts from now.
        save(prefs(context, GIRLS_PROFILES_PREFS), GIRLS_PROFILES_JSON, GIRLS_PROFILES_SAVED_AT, json);
    }

    public static boolean hasFreshFakeCall(Context context) {
        return isFresh(prefs(context, FAKE_CALL_PREFS), FAKE_CALL_JSON, FAKE_CALL_SAVED_AT);
    }

    public static String getFakeCallJson(Context context) {
        return prefs(context, FAKE_CALL_PREFS).getString(FAKE_CALL_JSON, null);
    }

    public static void saveFakeCallJson(Context context, String json) {
        save(prefs(context, FAKE_CALL_PREFS), FAKE_CALL_JSON, FAKE_CALL_SAVED_AT, json);
    }

    private static SharedPreferences prefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static boolean isFresh(SharedPreferences prefs, String jsonKey, String savedAtKey) {
        String json = prefs.getString(jsonKey, null);
        // An empty string counts the same as no copy at all.
        if (json == null || json.isEmpty()) {
            return false;
        }
        // A missing save time reads as 0, which makes the age huge and the copy stale. Saved 23
        // hours ago it is fresh; saved 25 hours ago it is stale.
        long age = System.currentTimeMillis() - prefs.getLong(savedAtKey, 0L);
        // A save time in the future (clock moved back) counts as stale too.
        return age >= 0 && age < MAX_AGE_MS;
    }

    private static void save(SharedPreferences prefs, String jsonKey, String savedAtKey, String json) {
        // Both keys go into one edit, so the JSON and its time are always written together.
        prefs.edit()
                .putString(jsonKey, json)
                .putLong(savedAtKey, System.currentTimeMillis())
                .apply();
    }
}
