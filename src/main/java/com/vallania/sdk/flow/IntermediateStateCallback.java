/*
 * Adapts a plain API result into a keyed result for the router's own callback.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.model.ApiCallRouter;

/**
 * Hands an intermediate-state API's result to the router's callback, under the router's key.
 */
public final class IntermediateStateCallback implements ApiResultCallback {
    public final ApiCallRouter router;

    public IntermediateStateCallback(ApiCallRouter router) {
        this.router = router;
    }

    @Override
    public void onResult(Object result) {
        // A router without a callback drops the result. The key lets one callback tell apart the
        // results of several APIs.
        if (router.callback != null) {
            router.callback.onResult(router.apiKey, result);
        }
    }
}
