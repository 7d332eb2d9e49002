/*
 * A static logger shared by the whole SDK. Callers pass an event enum and loose arguments; log
 * joins the non-Throwable arguments into one message, and the global logLevel decides whether it
 * reaches logcat. A line counts as an error when it carries a Throwable or is INIT_FAILED; errors
 * go to Log.e and everything else to Log.d. logDuration adds step timing on top of log through the
 * shared stepTimes map.
 */
package com.vallania.sdk.base.common.logging;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK logger: events are written to logcat under one tag when the configured level lets them
 * through. A trailing Throwable argument is logged with its stack trace.
 */
public final class VallaniaLog {
    public static final String TAG = "VallaniaSDK";

    public enum LogLevel { NONE, ERROR, INFO, DEVELOP }

    /** Events of an ad's life; CUSTOM_WITH_THROWABLE carries a Throwable as its last argument. */
    public enum AdLogEvent { CUSTOM, CUSTOM_WITH_THROWABLE }

    /** Events of the SDK itself. */
    public enum SdkLogEvent { CUSTOM, DEVELOP, INIT_STARTED, INIT_FINISHED, INIT_FAILED }

    /**
     * Volatile, so a level change made on any thread is seen by logging calls on all threads.
     */
    public static volatile LogLevel logLevel = LogLevel.ERROR;

    /** Start time of each duration step, by step number. */
    public static final ConcurrentHashMap<Integer, Long> stepTimes = new ConcurrentHashMap<>();

    private VallaniaLog() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level == null ? LogLevel.ERROR : level;
    }

    public static void log(Enum<?> event, Object... args) {
        Throwable throwable = null;
        StringBuilder message = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                // If several Throwables are passed, the last one is kept for the stack trace, and
                // none of them is added to the message.
                if (arg instanceof Throwable) {
                    throwable = (Throwable) arg;
                } else if (arg != null) {
                    if (message.length() > 0) message.append(' ');
                    message.append(arg);
                }
            }
        }
        boolean isError = throwable != null || event == SdkLogEvent.INIT_FAILED;
        // NONE silences everything, ERROR lets only errors through, and INFO and DEVELOP both let
        // every line through. For example, a DEVELOP event at the default ERROR level is dropped.
        if (logLevel == LogLevel.NONE || (!isError && logLevel == LogLevel.ERROR)) {
            return;
        }
        String line = "[" + event.name() + "] " + message;
        if (isError) {
            // For INIT_FAILED without a Throwable, throwable is null here and the line is logged
            // with no stack trace.
            Log.e(TAG, line, throwable);
        } else {
            Log.d(TAG, line);
        }
    }

    /** Logs the time since the previous numbered step and marks this one. */
    public static void logDuration(int step) {
        long now = System.currentTimeMillis();
        // put returns the time at which this step was marked before, which is how a repeated step
        // is detected.
        Long previous = stepTimes.put(step, now);
        // Example: step 1 marked at 1000 ms and step 2 at 1500 ms gives "step 2 +500ms". A step
        // whose predecessor was never marked shows no duration.
        Long before = stepTimes.get(step - 1);
        // This is a DEVELOP event, so it appears only at the INFO or DEVELOP level.
        log(SdkLogEvent.DEVELOP, "step " + step + (before != null ? " +" + (now - before) + "ms" : "")
                + (previous != null ? " (repeated)" : ""));
    }
}
