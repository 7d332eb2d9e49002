package app.runtime;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.base.ContextHolder;

/**
 * Default shared preferences loaded once, on first use of this class; ContextHolder.context must
 * be set by then.
 */
public abstract class PreferenceHolder {
    public static final SharedPreferences DEFAULT_PREFS;

    static {
        DiskAccessScope scope = DiskAccessScope.open();
        SharedPreferences defaultSharedPreferences;
        try {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ContextHolder.context);
        } catch (Throwable th) {
            // A failure in close is attached as suppressed so the original error still propagates.
            try {
                scope.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        scope.close();
        DEFAULT_PREFS = defaultSharedPreferences;
    }
}
