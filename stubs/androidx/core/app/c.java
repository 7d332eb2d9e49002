// Stand-in for androidx.core.app.c (an R8-outlined helper merged into AndroidX Core's package): logs a message followed by a status code.
package androidx.core.app;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void B(int status, String message, String tag) {
        Log.d(tag, message + status);
    }

    public static Object k(String string, String string2, int i, Object[] objects) {
        return null;
    }
}
