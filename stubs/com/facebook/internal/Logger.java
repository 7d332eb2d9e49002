// Stand-in for com.facebook.internal.Logger (Facebook SDK): log writes a formatted message under a category and tag.
package com.facebook.internal;

import android.util.Log;

import com.facebook.LoggingBehavior;

public final class Logger {
    private Logger() {
    }

    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {
        // Always writes to logcat; the SDK logs only when this behavior is enabled.
        Log.d("FacebookSDK." + tag, behavior + ": " + String.format(format, args));
    }
}
