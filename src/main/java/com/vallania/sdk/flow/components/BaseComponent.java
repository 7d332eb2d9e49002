/*
 * Default component behaviour. execute stores the task params and delegates to start, whose base
 * version completes at once, so a subclass that overrides neither finishes immediately.
 * notifyResult turns a success flag into onComplete or onError on the callback.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

/**
 * Base of the flow components: keeps the scene config the component was run with. A component
 * either overrides execute, or start (which execute calls).
 */
public abstract class BaseComponent implements IComponent {
    /**
     * Set by execute before start runs; null until then.
     */
    public JSONObject taskParam;
    public JSONObject sceneParams;

    @Override
    public void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam) {
        this.taskParam = taskParam;
        start(context, callback, taskParam);
    }

    public void start(FlowContext context, WrappedComponentCallback callback, JSONObject params) {
        callback.onComplete();
    }

    /** Ends the component: completed, or failed with the error. */
    public static void notifyResult(WrappedComponentCallback callback, boolean success, ComponentError error, FlowContext context) {
        // A null callback makes the result a no-op, and context is not used.
        if (callback == null) return;
        if (success) {
            callback.onComplete();
        } else {
            // A failure without an error still reports SHOW_FAILED_INTERNAL_ERROR, so onError
            // never receives null.
            callback.onError(error != null ? error : ComponentError.create(ComponentError.SHOW_FAILED_INTERNAL_ERROR));
        }
    }

    public static void notifyComponentComplete(WrappedComponentCallback callback, boolean success, ComponentError error, FlowContext context) {
        notifyResult(callback, success, error, context);
    }
}
