// Stand-in for the R8-outlined error-log helper (com.applovin.impl.E_2) that the ad SDK calls: logs a prefix and a stack trace.
package com.applovin.impl;

import android.util.Log;

public final class E_2 {
    private E_2() {
    }

    /** Logs prefix + the stack trace of the error at the level, for the source. */
    public static void w(String prefix, Throwable error, Object source, int level) {
        com.bumptech.glide.c.d(source, prefix + Log.getStackTraceString(error), level);
    }

    /** Logs the builder's text followed by the error's message under the tag. */
    public static void v(Throwable error, StringBuilder builder, String tag) {
        Log.e(tag, builder.append(error.getMessage()).toString());
    }
}
