/*
 * Two roles share one class. An instance wrapping a Callable runs it on the shared cached pool and
 * posts either the value or the Throwable to the main thread. The shared instance has no task and
 * only moves Runnables between threads: post always queues on the main looper, execute runs inline
 * when already there, and submit wraps the work in SafeRunnable on the pool.
 */
package com.vallania.sdk.base.common.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background thread and hands results to the main thread. As a task it computes
 * its value in the background and tells its callback on the main thread; the shared instance
 * posts results (post) and runs work (submit).
 */
public class BackgroundDispatcher<T> implements TaskDispatcher, MainHandlerHolder {
    /**
     * A cached pool creates threads as tasks need them and has no upper bound.
     */
    public static final ExecutorService worker = Executors.newCachedThreadPool(new NamedThreadFactory("vallania-bg"));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final BackgroundDispatcher<Object> instance = new BackgroundDispatcher<>();
    /**
     * The same object as instance, under a second name.
     */
    public static final BackgroundDispatcher<Object> INSTANCE = instance;

    /** Gets the task's value, or what it failed with. */
    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Throwable t);
    }

    public final Callable<T> task;
    /**
     * Read on the main thread when the result arrives, so a callback set after start but before
     * delivery still runs; if it is null the result is dropped.
     */
    public volatile Callback<T> callback;

    public BackgroundDispatcher() {
        this(null);
    }

    public BackgroundDispatcher(Callable<T> task) {
        this.task = task;
    }

    public void start() {
        // An instance without a task, such as the shared one, does nothing here.
        if (task == null) return;
        worker.execute(() -> {
            try {
                T result = task.call();
                mainHandler.post(() -> {
                    Callback<T> cb = callback;
                    if (cb != null) cb.onSuccess(result);
                });
            } catch (Throwable t) {
                mainHandler.post(() -> {
                    Callback<T> cb = callback;
                    if (cb != null) cb.onFailure(t);
                });
            }
        });
    }

    @Override
    public void post(Runnable runnable) {
        // Always defers the work, even when called on the main thread; execute instead runs it at
        // once there.
        mainHandler.post(runnable);
    }

    /** Runs the work on the main thread: at once when called there, else posted to it. */
    public void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void submit(Runnable runnable) {
        worker.execute(new SafeRunnable(runnable));
    }
}
