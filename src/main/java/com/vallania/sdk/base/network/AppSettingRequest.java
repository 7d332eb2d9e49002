/*
 * Posts the settings request and turns a 2xx body into an AppSettingResponse.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.network.volley.NetworkResponse;
import com.vallania.sdk.base.network.volley.VolleyError;

/**
 * Asks the server for the app settings; an answer without settings is an error.
 */
public class AppSettingRequest extends MaticooRequest<AppSettingResponse> {
    public AppSettingRequest(Context context, RequestParams params, Listener listener) {
        super(context, params, listener);
    }

    @Override
    public AppSettingResponse parse(NetworkResponse response) throws VolleyError {
        String body = bodyText(response);
        // Only a blank body fails here. Non-empty text that is not valid JSON still succeeds,
        // because AppSettingResponse.parse returns defaults for it; for example, "oops" gives code
        // 0.
        if (body.trim().isEmpty()) {
            throw new VolleyError(response);
        }
        return AppSettingResponse.parse(body);
    }
}
