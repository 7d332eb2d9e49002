/*
 * Declares the contract for flow steps: execute gets the shared FlowContext, a callback and the
 * step's JSON parameters, and ComponentCallback reports an intermediate route, an error or
 * completion.
 */
package com.vallania.sdk.flow.components;

import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.executor.WrappedComponentCallback;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ApiCallRouter;

import org.json.JSONObject;

public interface IComponent {
    void execute(FlowContext context, WrappedComponentCallback callback, JSONObject taskParam);

    interface ComponentCallback {
        void onIntermediateState(ApiCallRouter apiCallRouter);

        void onError(ComponentError componentError);

        void onComplete();
    }
}
