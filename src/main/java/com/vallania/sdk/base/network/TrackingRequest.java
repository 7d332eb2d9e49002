/*
 * Sends a tracking hit using the method and URL from the parameter, and reports only the status
 * code back. Unlike MaticooRequest, it overrides neither the body nor the headers.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParameter;
import com.vallania.sdk.base.network.volley.NetworkResponse;
import com.vallania.sdk.base.network.volley.Request;
import com.vallania.sdk.base.network.volley.VolleyError;
import com.vallania.sdk.track.api.TrackResponse;

/**
 * Calls a tracking URL; any 2xx answer tracks it.
 */
public class TrackingRequest extends Request<TrackResponse> {
    public final Context context;
    public final MaticooRequest.Listener<TrackResponse> listener;

    public TrackingRequest(Context context, RequestParameter parameter, MaticooRequest.Listener<TrackResponse> listener) {
        super(parameter.method, parameter.url);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TrackResponse parseNetworkResponse(NetworkResponse response) throws VolleyError {
        // The same 2xx rule as MaticooRequest applies: a redirect or an error status such as 404
        // becomes a VolleyError and goes to deliverError.
        if (response.statusCode < 200 || response.statusCode >= 300) {
            throw new VolleyError(response);
        }
        // The answer's body is ignored, so a 204 with no content still counts as tracked.
        return new TrackResponse(response.statusCode);
    }

    @Override
    public void deliverResponse(TrackResponse response) {
        // A null listener means the outcome is simply dropped.
        if (listener != null) listener.onSuccessResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) listener.onErrorResponse(error);
    }
}
