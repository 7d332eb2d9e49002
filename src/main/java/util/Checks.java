/*
 * Guards for code that must run on the main thread.
 */
package util;

import android.os.Looper;

/**
 * State checks of the callback classes.
 */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void ensureState() {
        // On a thread with no Looper, myLooper returns null, so the check throws there as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
