/*
 * Fixes every request to a POST with the URL and body that its RequestParams give, sent with a
 * JSON content type. The base Request calls parseNetworkResponse, which rejects non-2xx codes
 * before the subclass's parse runs. deliverResponse or deliverError then passes the outcome to the
 * listener.
 */
package com.vallania.sdk.base.network;

import android.content.Context;

import com.vallania.sdk.base.common.paramter.RequestParams;
import com.vallania.sdk.base.network.volley.NetworkResponse;
import com.vallania.sdk.base.network.volley.Request;
import com.vallania.sdk.base.network.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON POST to the ad server whose answer goes to a listener on the main thread.
 * Subclasses turn the answer's body into their result.
 */
public abstract class MaticooRequest<T> extends Request<T> {
    /** Gets the parsed answer, or the error the request ended with. */
    public interface Listener<T> {
        void onSuccessResponse(T response);

        void onErrorResponse(VolleyError error);
    }

    public final Context context;
    public final RequestParams params;
    public final Listener<T> listener;

    public MaticooRequest(Context context, RequestParams params, Listener<T> listener) {
        // The URL is read once, here, so later changes to params do not move the request.
        super(Request.POST, params.getUrl());
        this.context = context;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public byte[] getBody() {
        // The body, by contrast, is read from params each time it is needed.
        return params.getBody();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return headers;
    }

    public static String bodyText(NetworkResponse response) {
        // Decodes as UTF-8 whatever charset the server declares; invalid bytes become replacement
        // characters.
        return new String(response.data, StandardCharsets.UTF_8);
    }

    @Override
    public T parseNetworkResponse(NetworkResponse response) throws VolleyError {
        // A 204 passes with an empty body for parse to judge, while a 304 or a 500 fails here.
        if (response.statusCode < 200 || response.statusCode >= 300) {
            throw new VolleyError(response);
        }
        return parse(response);
    }

    /** The result of a 2xx answer. */
    public abstract T parse(NetworkResponse response) throws VolleyError;

    @Override
    public void deliverResponse(T response) {
        // A null listener drops the outcome silently.
        if (listener != null) listener.onSuccessResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) listener.onErrorResponse(error);
    }
}
