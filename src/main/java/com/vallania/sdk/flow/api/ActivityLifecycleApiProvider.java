/*
 * Handles the "finish" API call by closing the Activity stored under "activity" in the flow
 * context. Any other method name does nothing, and the argument, router, async flag and callback
 * are never used, so callers get no result.
 */
package com.vallania.sdk.flow.api;

import android.app.Activity;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

public class ActivityLifecycleApiProvider implements ApiProvider {

    @Override
    public final void execute(String methodName, Object arg, ApiCallRouter mapping, FlowContext context, boolean isAsync, ApiResultCallback callback) {
        if ("finish".equals(methodName)) {
            try {
                Activity activity = (Activity) context.get("activity");
                // A missing Activity or one already finishing is skipped, so finish is not
                // requested twice.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            } catch (Exception e) {
                // A context value that is not an Activity fails the cast and ends up here, where
                // it is only logged.
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [ActivityLifecycleApiProvider] finishAdActivity failed: ", e));
            }
        }
    }
}
