/*
 * Posts the ad unit request and turns a 2xx body into the unit's settings, failing the request
 * when they cannot be built.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.common.setting.model.AdTypeSetting;
import com.vallania.sdk.base.network.volley.NetworkResponse;
import com.vallania.sdk.base.network.volley.VolleyError;

/**
 * Asks the server for one ad unit's settings; an answer without settings is an error.
 */
public class AdUnitSettingRequest extends MaticooRequest<AdTypeSetting> {
    public AdUnitSettingRequest(Context context, RequestParams params, Listener<AdTypeSetting> listener) {
        super(context, params, listener);
    }

    @Override
    public AdTypeSetting parse(NetworkResponse response) throws VolleyError {
        // The load type comes from the request's own body, not from the answer. A null result
        // becomes a VolleyError, so the listener's error callback runs instead of a success
        // carrying null.
        AdTypeSetting setting = AdTypeSetting.fromJsonString(params.body.optInt("ad_load_type"), bodyText(response));
        if (setting == null) {
            throw new VolleyError(response);
        }
        return setting;
    }
}
