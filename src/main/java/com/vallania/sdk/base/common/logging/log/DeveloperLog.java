/*
 * Static helpers that route messages into VallaniaLog. LogD writes a DEVELOP event, seen only at
 * the INFO or DEVELOP level; LogE writes an error event.
 */
package com.vallania.sdk.base.common.logging.log;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Developer-only log lines, tagged by the class that writes them.
 */
public abstract class DeveloperLog {
    public static void LogD(String tag, String msg) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, tag + ": " + msg);
    }

    public static void LogD(String msg) {
        VallaniaLog.log(VallaniaLog.SdkLogEvent.DEVELOP, msg);
    }

    public static void LogE(String msg) {
        // The fresh Exception makes the line an error, so it is written even at the ERROR level,
        // with a stack trace leading back to LogE's caller.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, msg, new Exception(msg));
    }
}
