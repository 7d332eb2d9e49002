package com.vallania.sdk.flow.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.vallania.sdk.base.common.executor.ThreadPools;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

/**
 * DefaultComponentExecutor 负责调度组件执行，并自动包装 {@link IComponent.ComponentCallback}
 * 保证回调（onError / onComplete）在主线程执行。
 * 生命周期说明:
 * <ul>
 * <li>构造函数根据配置决定是否创建后台 HandlerThread</li>
 * <li>{@link #shutdown()} 安全地请求停止后台线程</li>
 * </ul>
 */
public final class ComponentExecutor  {

    /**
     * 主线程 Handler
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 后台工作线程
     */
    public HandlerThread workerThread = null;
    /**
     * 后台线程 Handler(根据配置初始化)
     */
    public Handler workerHandler = null;

    /**
     * Mode 1 uses the shared light thread pool, so no HandlerThread is created and workerThread
     * and workerHandler stay null.
     */
    public ComponentExecutor() {
        try {
            if (AppSettingHolder.instance.settings.componentExecutorMode != 1) {
                // 仅在 componentExecutorMode != 1 时需要创建 worker
                workerThread = new HandlerThread("ComponentExecutor");
                // start must come before getLooper. getLooper waits until the started thread has
                // prepared its looper.
                workerThread.start();
                workerHandler = new Handler(workerThread.getLooper());
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "DefaultComponentExecutor initialized with");
        } catch (Throwable e) {
            // Throwable is caught, so a failed setup leaves the worker fields null. The executor
            // can still run components on the main thread.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [DefaultComponentExecutor] DefaultComponentExecutor Failed: " + e);
        }
    }

    /**
     * mainThreadCallback chooses where component.execute runs: true means the main thread, false
     * means background. onError and onComplete reach the main thread either way through
     * WrappedComponentCallback.
     */
    public final void dispatch(final IComponent component,
                        final FlowContext context,
                        final IComponent.ComponentCallback callback, boolean mainThreadCallback, JSONObject params) {
        if (mainThreadCallback) {
            executeOnMainThread(component, context, callback, params);
        }else{
            postToWorker(component,context,callback,params);
        }
    }

    public final void postToWorker(final IComponent component,
                            final FlowContext context,
                            final IComponent.ComponentCallback callback, JSONObject params) {
        // The mode is read here on every call but only once in the constructor. The branch taken
        // can differ from the setup that was done.
        // Other modes post to the worker handler; with no worker handler, or once shutdown has
        // quit the looper and post returns false, the task runs on the thread pool too.
        if (AppSettingHolder.instance.settings.componentExecutorMode == 1 || workerHandler == null
                || !workerHandler.post(() -> execute(component, context, callback, params))) {
            // 使用线程池执行
            BackgroundTask r = new BackgroundTask(this,callback,component,context,params);
            ThreadPools.executeLight(r, "executeOnBackgroundThread");
        }
    }


    public final void executeOnMainThread(final IComponent component,
                                     final FlowContext context,
                                     final IComponent.ComponentCallback callback, JSONObject params) {
        try {
            Runnable task = null;
            // Exceptions thrown by component.execute on this inline path are logged by the
            // catch below and reported to the callback through onError.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 已在语义意义主线程，直接同步执行
                task = () -> {
                    component.execute(context, new WrappedComponentCallback(callback), params);
                };
                task.run();
            } else {
                // 切换到真正的主线程执行
                mainHandler.post(() -> executeOnMainThread(component, context, callback, params));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "    >> [DefaultComponentExecutor] executeOnMainThread failed: " + e);
            new WrappedComponentCallback(callback).onError(
                    ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                            "Error on main thread executing component: " +
                                    component.getClass().getSimpleName()+e.getMessage()));
        }
    }

    public final void execute(IComponent component, FlowContext context, IComponent.ComponentCallback callback, JSONObject params) {
        executeOnBackground(component, context, callback, params);
    }

    public final void executeDirectly(IComponent component, FlowContext context, IComponent.ComponentCallback callback, JSONObject params) {
        component.execute(context, new WrappedComponentCallback(callback), params);
    }

    /**
     * Exceptions thrown synchronously by execute go to the wrapped callback. That onError
     * therefore runs on the main thread.
     */
    public static void executeOnBackground(IComponent component,
                                            FlowContext context,
                                            IComponent.ComponentCallback callback, JSONObject params) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Executing component on background thread: " + component.getClass().getSimpleName());
            component.execute(context, new WrappedComponentCallback(callback), params);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "Error executing component: " + component.getClass().getSimpleName(),
                    e);
            new WrappedComponentCallback(callback).onError(
                    ComponentError.createCustomInternalMsg(ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                            "Error on background executing component: " +
                                    component.getClass().getSimpleName()+e.getMessage()));
        }
    }

    // ================= 生命周期与清理 =================

    public final void shutdown() {
        // 注意: MainLooper 不允许 quit, ThreadPools 不由此管理
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Shutting down DefaultComponentExecutor");
            if (workerThread != null && workerThread.isAlive()) {
                // quitSafely lets messages that are already due finish, then stops the looper.
                // Later posts are rejected.
                workerThread.quitSafely();
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "DefaultComponentExecutor shutdown completed");
        }catch (Exception e){
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "DefaultComponentExecutor shutdown completed"+e);
        }
    }
}
