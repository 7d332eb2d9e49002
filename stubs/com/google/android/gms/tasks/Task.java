// Stand-in for com.google.android.gms.tasks.Task (Play services Tasks): a result that arrives later; listeners run on the main looper, also when added after completion.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Concrete here so it can be made directly; the real Task is abstract.
 */
public class Task<TResult> {
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private final Object lock = new Object();
    private final List<Callback> callbacks = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    protected Task() {
    }

    /** Finishes the task once; false when it had already finished. */
    protected final boolean finish(@Nullable TResult value, @Nullable Exception error) {
        List<Callback> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Callback callback : toRun) {
            dispatch(callback);
        }
        return true;
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Always false: nothing here can cancel a task, whereas a real Task can be canceled through a
     * CancellationToken and then reports true.
     */
    public boolean isCanceled() {
        return false;
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Wraps the failure in a plain RuntimeException, while the real getResult throws
                // RuntimeExecutionException, so code that catches that type will miss it here.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Nullable
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @NonNull
    public Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        addCallback(MAIN_THREAD, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
        return this;
    }

    @NonNull
    public Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        addCallback(MAIN_THREAD, task -> {
            Exception error = task.getException();
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        addCallback(MAIN_THREAD, listener);
        return this;
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<TResult> listener) {
        addCallback(executor, listener);
        return this;
    }

    /** Like addOnCompleteListener, but the listener is dropped once the activity stops. */
    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener) {
        Callback callback = addCallback(MAIN_THREAD, listener);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(@NonNull Activity stopped) {
                callback.removed = true;
                stopped.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(@NonNull Activity a, @Nullable Bundle state) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity a) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity a) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle state) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity a) {
            }
        });
        return this;
    }

    @NonNull
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            @NonNull Continuation<TResult, Task<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> next = new TaskCompletionSource<>();
        addCallback(MAIN_THREAD, task -> {
            Task<TContinuationResult> inner;
            try {
                inner = continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.addOnCompleteListener(done -> {
                if (done.isSuccessful()) {
                    next.setResult(done.getResult());
                } else {
                    next.setException(done.getException());
                }
            });
        });
        return next.getTask();
    }

    private Callback addCallback(Executor executor, OnCompleteListener<TResult> listener) {
        Callback callback = new Callback(executor, listener);
        synchronized (lock) {
            if (!complete) {
                callbacks.add(callback);
                return callback;
            }
        }
        dispatch(callback);
        return callback;
    }

    private void dispatch(Callback callback) {
        callback.executor.execute(() -> {
            if (!callback.removed) {
                callback.listener.onComplete(this);
            }
        });
    }

    private final class Callback {
        final Executor executor;
        final OnCompleteListener<TResult> listener;
        volatile boolean removed;

        Callback(Executor executor, OnCompleteListener<TResult> listener) {
            this.executor = executor;
            this.listener = listener;
        }
    }
}
