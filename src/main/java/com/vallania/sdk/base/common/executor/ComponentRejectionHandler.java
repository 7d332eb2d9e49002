/*
 * Handles tasks the component pool refuses. Unlike the io and request handlers, it never runs the
 * task: a ComponentTask, unwrapped from SafeRunnable if needed, is told through onTimeout on the
 * submitting thread, and any other Runnable is dropped after the log line.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.logging.VallaniaLog;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What the component pool does with a task it has no room for.
 */
public final class ComponentRejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "component pool full, task rejected");
        // A refused component task is told so, so its load reports "too many tasks".
        Runnable task = runnable instanceof SafeRunnable ? ((SafeRunnable) runnable).task : runnable;
        if (task instanceof ComponentTask) {
            ((ComponentTask) task).onTimeout();
        }
    }
}
