/*
 * Guards a component callback against a race with its timeout. The component's result and the
 * timeout share one AtomicBoolean, and the first to set it wins.
 */
package com.vallania.sdk.flow;

import android.os.Handler;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Passes a component's result on only if it comes before the timeout (it claims the shared flag
 * and cancels the timer); a result after the timeout is dropped.
 */
public final class TimeoutCallback implements IComponent.ComponentCallback {
    public final AtomicBoolean completed;
    public final Handler handler;
    public final Runnable timeoutRunnable;
    public final IComponent.ComponentCallback callback;

    public TimeoutCallback(AtomicBoolean completed, Handler handler, Runnable timeoutRunnable, IComponent.ComponentCallback callback) {
        this.completed = completed;
        this.handler = handler;
        this.timeoutRunnable = timeoutRunnable;
        this.callback = callback;
    }

    /**
     * compareAndSet lets exactly one of error or completion through, even if both arrive. The
     * winner also removes the pending timeout from the handler so it cannot fire later.
     */
    public boolean claim() {
        if (completed.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutRunnable);
            return true;
        }
        return false;
    }

    @Override
    public void onIntermediateState(ApiCallRouter apiCallRouter) {
        // Intermediate states only read the flag and never claim it. They keep flowing until a
        // final result or the timeout sets it.
        if (!completed.get()) callback.onIntermediateState(apiCallRouter);
    }

    @Override
    public void onError(ComponentError componentError) {
        if (claim()) callback.onError(componentError);
    }

    @Override
    public void onComplete() {
        if (claim()) callback.onComplete();
    }
}
