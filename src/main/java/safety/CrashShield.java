/*
 * Records, in one synchronized set shared across the process, the classes whose code has thrown.
 * handleThrowable adds the class and logs a warning, and isCrashing reports membership. Entries
 * are never removed, so a class stays marked for the life of the process.
 */
package safety;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the classes whose code has thrown; callers skip code of such a class.
 */
public final class CrashShield {
    private static final Set<Class<?>> crashed = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    public static boolean isCrashing(@NonNull Class<?> owner) {
        return crashed.contains(owner);
    }

    /** Marks the class as crashing and logs the error instead of throwing it. */
    public static void handleThrowable(@NonNull Class<?> owner, @NonNull Throwable error) {
        crashed.add(owner);
        Log.w("CrashShield", owner.getName() + " disabled after an error", error);
    }
}
