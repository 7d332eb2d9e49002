/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package com.velvovik.adapters.exchange;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * The exchange renderer's log: each message goes to logcat under "CAS.Exchange" with its tag.
 */
public final class ExchangeLogger {
    private static final String TAG = "CAS.Exchange";

    private ExchangeLogger() {
    }

    public static void log(int level, @Nullable Object tag, String message) {
        // String concatenation turns a null tag into the text "null" and any other tag into its
        // toString().
        Log.println(level, TAG, tag + ": " + message);
    }

    public static void error(@Nullable Object tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public static void error(@Nullable Object tag, String message, @Nullable Throwable error) {
        // The stack trace is appended on a new line, and with no throwable the message is logged
        // as it is.
        log(Log.ERROR, tag, message + (error == null ? "" : "\n" + Log.getStackTraceString(error)));
    }
}
