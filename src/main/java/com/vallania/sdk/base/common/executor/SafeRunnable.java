/*
 * Wraps a Runnable so that any Throwable it throws, Errors included, is logged as an error event
 * and swallowed, and the thread running it carries on.
 */
package com.vallania.sdk.base.common.executor;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Runs a task on a pool thread and logs what it throws instead of ending the thread.
 */
public final class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // A null task is accepted and makes run a no-op.
            if (task != null) task.run();
        } catch (Throwable t) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "task failed", t);
        }
    }
}
