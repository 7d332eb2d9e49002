/*
 * Forwards component callbacks to a delegate and moves onError and onComplete onto the main
 * thread: a call made on the main looper runs synchronously, and a call from any other thread is
 * posted to the static main Handler held by ComponentExecutor. onIntermediateState is passed
 * straight through on the calling thread. Exceptions the delegate throws during a synchronous call
 * are logged and not rethrown; posted calls run later, outside these try blocks, so their
 * exceptions are not caught here.
 */
package com.vallania.sdk.flow.executor;

import android.os.Looper;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ComponentError;

public final class WrappedComponentCallback implements IComponent.ComponentCallback {

    public final IComponent.ComponentCallback callback;

    public WrappedComponentCallback(IComponent.ComponentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ComponentError error) {
        try {
            // Comparing loopers means a main-thread caller sees the delegate finish before onError
            // returns, while a worker caller returns as soon as the post is queued.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 已在语义意义主线程，直接同步执行
                dispatchError(callback, error);
            } else {
                // 切换到真正的主线程回调
                ComponentExecutor.mainHandler.post(() -> dispatchError(callback, error));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [DefaultComponentExecutor]  wrapCallback onError callBack Failed: "
                            + e);
        }
    }

    @Override
    public final void onComplete() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 已在语义意义主线程，直接同步执行
                callback.onComplete();
            } else {
                // 切换到真正的主线程回调
                ComponentExecutor.mainHandler.post(
                        callback::onComplete);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [DefaultComponentExecutor]  wrapCallback onComplete callBack Failed: "
                            + e);
        }
    }

    @Override
    public final void onIntermediateState(ApiCallRouter router) {
        try {
            // There is no thread switch here, so the delegate receives this on whichever worker,
            // pool or main thread the component reports from.
            callback.onIntermediateState(router);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [DefaultComponentExecutor]  wrapCallback onIntermediateState callBack Failed: "
                            + e);
        }
    }

    public static void dispatchError(final IComponent.ComponentCallback callback,
            final ComponentError error) {
        callback.onError(error);
    }
}
