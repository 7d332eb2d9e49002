/*
 * Every report path ends in reportError. It tracks the error message, then, when the context has a
 * flow manager, sends the error to the flow as an "onShowError" event.
 */
package com.vallania.sdk.base.common.util;

import com.vallania.sdk.flow.AdFlowManager;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.track.EventTracker;

/**
 * Reports a show failure of a flow component: tracked, and told to the flow as a show error.
 */
public abstract class ComponentErrorReporter {
    public static void report(FlowContext context, int code, String message) {
        // Code and message are first wrapped as a custom internal component error.
        reportError(context, ComponentError.createCustomInternalMsg(code, message));
    }

    public static void report(FlowContext context, ComponentError error) {
        reportError(context, error);
    }

    public static void reportError(FlowContext context, ComponentError error) {
        // Tracking runs even when the context or error is null; only the flow notice is skipped
        // when there is no manager.
        EventTracker.trackComponentError(context, error == null ? null : error.getMessage());
        AdFlowManager manager = context == null ? null : context.flowManager;
        if (manager != null) {
            manager.notifyEvent("onShowError", error);
        }
    }
}
