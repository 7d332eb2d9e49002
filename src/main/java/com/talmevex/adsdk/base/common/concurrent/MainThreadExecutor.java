/*
 * Gives code one place to queue work on the main thread.
 */
package com.talmevex.adsdk.base.common.concurrent;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor {
    /**
     * Created once when the class loads and bound to the main looper, so it works from any calling
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    /**
     * Runs the task on the main thread after the current message, even when called from it.
     */
    public static void post(Runnable task) {
        HANDLER.post(task);
    }
}
