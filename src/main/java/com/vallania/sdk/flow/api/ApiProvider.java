/*
 * Contract through which ApiRegistry hands a parsed method name, its argument, router, context,
 * async flag and result callback to a provider.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

public interface ApiProvider {
    void execute(String methodName, Object arg, ApiCallRouter mapping, FlowContext context, boolean isAsync, ApiResultCallback callback);
}
