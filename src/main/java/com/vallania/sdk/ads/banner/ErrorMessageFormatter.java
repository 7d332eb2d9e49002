/*
 * Static helpers that join a message and a value by string concatenation, so a null value appears
 * as "null". toDebugException also keeps the failure as the cause of the new exception.
 */
package com.vallania.sdk.ads.banner;

/**
 * Builds log messages from a prefix and a failure.
 */
public abstract class ErrorMessageFormatter {
    public static String format(String msg, Throwable e) {
        return msg + e;
    }

    public static String concat(String msg, Object value) {
        return msg + value;
    }

    /** Wraps the failure with the message, for logging with its stack trace. */
    public static Throwable toDebugException(String msg, Throwable e) {
        return new Exception(msg + e, e);
    }
}
