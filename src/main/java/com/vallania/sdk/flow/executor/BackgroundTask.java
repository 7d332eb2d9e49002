/*
 * Wraps one component run as a Runnable. It captures the executor, component, context, callback
 * and params when created and, on whatever thread runs it, passes them unchanged to
 * ComponentExecutor.execute.
 */
package com.vallania.sdk.flow.executor;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.context.FlowContext;

import org.json.JSONObject;

/**
 * A component run queued on the shared light thread pool.
 */
public final class BackgroundTask implements Runnable {
    public final ComponentExecutor executor;
    public final IComponent.ComponentCallback callback;
    public final IComponent component;
    public final FlowContext context;
    public final JSONObject params;

    public BackgroundTask(ComponentExecutor executor, IComponent.ComponentCallback callback, IComponent component,
                          FlowContext context, JSONObject params) {
        this.executor = executor;
        this.callback = callback;
        this.component = component;
        this.context = context;
        this.params = params;
    }

    @Override
    public void run() {
        // The argument order differs from the constructor's: the callback comes after the context
        // here.
        executor.execute(component, context, callback, params);
    }
}
