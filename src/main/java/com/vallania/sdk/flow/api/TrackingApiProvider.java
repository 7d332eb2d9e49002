/*
 * Forwards a tracking call to the provider that the flow context registered under "tracking",
 * passing the context's "show_ad" value as the argument.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;

/**
 * Runs a method of the flow's "tracking" API, when the flow registered one.
 */
public final class TrackingApiProvider {
    private TrackingApiProvider() {
    }

    public static void invoke(FlowContext context, String method) {
        ApiProvider provider = context == null ? null : context.getApi("tracking");
        if (provider == null) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [TrackingApiProvider] no tracking API for " + method);
            return;
        }
        // Called as asynchronous, with no router and no callback, so no result comes back here.
        provider.execute(method, context.get("show_ad"), null, context, true, null);
    }
}
