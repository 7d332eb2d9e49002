// Stand-in for the R8-outlined error-log helper (com.applovin.impl.E_2) that the ad SDK calls: logs a prefix and a stack trace.
package com.applovin.impl;

import android.util.Log;

import com.velvovik.internal.JsonWriter;

public final class E_2 {
    private E_2() {
    }

    /** Logs prefix + the stack trace of the error at the level, for the source. */
    public static void w(String prefix, Throwable error, Object source, int level) {
        com.bumptech.glide.c.d(source, prefix + Log.getStackTraceString(error), level);
    }

    /** Opens a scope on the writer, then writes the name and its int value. */
    public static void s(JsonWriter writer, int scope, String bracket, String name, int value) {
        writer.open(scope, bracket);
        writer.name(name);
        writer.intValue(value);
    }

    /** Writes two names with their int values. */
    public static void t(JsonWriter writer, String name1, int value1, String name2, int value2) {
        writer.name(name1);
        writer.intValue(value1);
        writer.name(name2);
        writer.intValue(value2);
    }

    /** Logs the prefix, the error's message and its stack trace as an error of the tag. */
    public static void v(Throwable error, StringBuilder prefix, String tag) {
        prefix.append(error.getMessage());
        Log.e(tag, prefix.toString(), error);
    }

    /**
     * The VAST error code that replaces the [ERRORCODE] macro of a tracking URL, for the renderer's
     * error number: 2 unparsable XML (100), 6 timeout (301), 8 invalid response (101), 10 too many
     * wrappers (302), anything else undefined (900).
     */
    public static Integer a(int error) {
        switch (error) {
            case 2:
                return 100;
            case 6:
                return 301;
            case 8:
                return 101;
            case 10:
                return 302;
            default:
                return 900;
        }
    }
}
