// Stand-in for androidx.core.app.c (an R8-outlined helper merged into AndroidX Core's package): logs a message followed by a status code; formats a string; joins a prefix and a value.
package androidx.core.app;

import android.util.Log;

public final class c {
    private c() {
    }

    /** Logs the builder's text followed by the value. */
    public static void z(StringBuilder builder, String value, String tag) {
        Log.d(tag, builder.append(value).toString());
    }

    public static void B(int status, String message, String tag) {
        Log.d(tag, message + status);
    }

    /** Formats the first count of args with format; message names the call for its null check. */
    public static String k(String format, String message, int count, Object[] args) {
        return String.format(format, java.util.Arrays.copyOf(args, count));
    }

    public static String g(Object value, String prefix) {
        return prefix + value;
    }
}
