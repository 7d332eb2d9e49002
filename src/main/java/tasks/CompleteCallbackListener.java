/*
 * Shares a direct executor that runs each Runnable immediately on the calling thread.
 */
package tasks;

import java.util.concurrent.Executor;

/**
 * The executor that runs a task's listener at once, on the thread that completes the task.
 */
public final class CompleteCallbackListener {
    public static final Executor executor = Runnable::run;

    private CompleteCallbackListener() {
    }
}
