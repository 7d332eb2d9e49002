/*
 * A static shortcut that passes a Runnable and its name straight to ThreadPools.executeLight,
 * adding no handling of its own.
 */
package com.vallania.sdk.base.common.executor;

/**
 * Runs short SDK tasks on the light pool.
 */
public abstract class TaskExecutor {
    public static void execute(Runnable runnable, String name) {
        ThreadPools.executeLight(runnable, name);
    }
}
