/*
 * Removes the key "adsremote" plus the suffix only when the preferences contain it; the removal
 * takes effect only when the caller commits or applies the editor.
 */
package remote

import android.content.SharedPreferences

/**
 * Drops the cached remote configuration of the CAS ID (its suffix) with the edit, so the next
 * initialization reads it anew. The preferences are those the editor edits.
 */
fun resetRemoteCache(editor: SharedPreferences.Editor, preferences: SharedPreferences, suffix: String) {
    if (preferences.contains("adsremote$suffix")) {
        editor.remove("adsremote$suffix")
    }
}
