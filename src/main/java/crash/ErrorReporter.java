/*
 * A process-wide set of owners that have failed: report adds an owner and logs a warning, and
 * isBlocked checks membership. Nothing ever removes an owner.
 */
package crash;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the objects (classes or instances) whose code has thrown; callers skip the code of a
 * blocked object.
 */
public final class ErrorReporter {
    /**
     * The set is synchronized so that adds and lookups from any thread do not corrupt it.
     * Membership follows each owner's equals and hashCode.
     */
    private static final Set<Object> blocked = Collections.synchronizedSet(new HashSet<>());

    private ErrorReporter() {
    }

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    /** Blocks owner and logs the error instead of throwing it. */
    public static void report(Object owner, Throwable error) {
        blocked.add(owner);
        Log.w("ErrorReporter", owner + " blocked after an error", error);
    }
}
