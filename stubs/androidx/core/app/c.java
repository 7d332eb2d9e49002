// Stand-in for androidx.core.app.c (an R8-outlined logging helper merged into AndroidX Core): logs a message followed by a number.
package androidx.core.app;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void B(int value, String message, String tag) {
        Log.d(tag, message + value);
    }
}
