/*
 * One mutable static field with no instances, since the constructor is private. Each assignment
 * replaces the context that every reader sees.
 */
package app.base;

import android.content.Context;

/**
 * The application context the runtime helpers read (PackageUtils, PreferenceHolder). It must be
 * set before those helpers are first used.
 */
public final class ContextHolder {
    public static Context context;

    private ContextHolder() {
    }
}
