/*
 * Wraps a task so it is skipped once the handler's state tracker is marked destroyed, and so a
 * Throwable it throws goes to the log instead of the executor thread.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.logging.VallaniaLog;

/**
 * Runs a bridge handler's task; a failing task is logged and stops there.
 */
public final class RunOnExecutorTask implements Runnable {
    public final MraidBridgeHandler handler;
    public final Runnable task;

    public RunOnExecutorTask(MraidBridgeHandler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        // Checked when the task runs, not when it was queued, so work posted before destroy is
        // dropped too.
        if (handler.stateTracker.destroyed) {
            return;
        }
        try {
            task.run();
        } catch (Throwable e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "MraidBridgeHandler task error=" + e);
        }
    }
}
