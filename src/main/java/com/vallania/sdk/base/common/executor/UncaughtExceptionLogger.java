/*
 * A thread exception handler that logs the dying thread's name with its throwable. Because the
 * event carries a Throwable, the line is written even at the default ERROR level.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Logs what ends an SDK pool thread.
 */
public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "uncaught in " + thread.getName(), throwable);
    }
}
