/*
 * Posts the inline-install query and turns a 2xx body into an InlineInstallResponse.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.network.volley.NetworkResponse;
import com.vallania.sdk.base.network.volley.VolleyError;

/**
 * Asks the server whether an app-store click can install the app in place.
 */
public class InlineInstallRequest extends MaticooRequest<InlineInstallResponse> {
    public InlineInstallRequest(Context context, RequestParams params, Listener listener) {
        super(context, params, listener);
    }

    @Override
    public InlineInstallResponse parse(NetworkResponse response) throws VolleyError {
        // Any parse failure, such as an empty or non-JSON body, becomes a VolleyError carrying the
        // response, so a bad answer reaches the listener's error callback.
        try {
            return InlineInstallResponse.parse(bodyText(response));
        } catch (Exception e) {
            throw new VolleyError(response);
        }
    }
}
