// Stand-in for com.google.firebase.remoteconfig.internal.b_2 (R8-merged class in Firebase Remote Config's package): here only the result callback PostVideoRouterComponent gives its get_web_view call, handing the result back to routeOnResult.
package com.google.firebase.remoteconfig.internal;

import com.vallania.sdk.base.network.bean.Companion;
import com.vallania.sdk.flow.api.ApiResultCallback;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.components.PostVideoRouterComponent;
import com.vallania.sdk.flow.context.FlowContext;

import org.json.JSONObject;

public final class b_2 implements ApiResultCallback {
    public final PostVideoRouterComponent component;
    public final FlowContext flowContext;
    public final Companion endCard;
    public final IComponent.ComponentCallback callback;
    public final JSONObject config;

    public b_2(PostVideoRouterComponent component, FlowContext flowContext, Companion endCard,
               IComponent.ComponentCallback callback, JSONObject config) {
        this.component = component;
        this.flowContext = flowContext;
        this.endCard = endCard;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onResult(String method, Object result) {
        component.routeOnResult(flowContext, endCard, callback, config, method, result);
    }
}
