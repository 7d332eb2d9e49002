/*
 * Logs a refused io task and runs it on the submitting thread, so that caller blocks until the
 * task finishes.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the io pool does with a task it has no room for.
 */
public final class IoRejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "io pool full, task rejected");
        // The pool and its queue are full: the task runs on the caller's thread.
        if (!executor.isShutdown()) {
            runnable.run();
        }
    }
}
