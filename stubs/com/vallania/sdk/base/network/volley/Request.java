// Stand-in for Volley's Request (Volley, repackaged in the ad SDK): a request's method, URL and body, how its answer is parsed and delivered.
package com.vallania.sdk.base.network.volley;

import java.util.Collections;
import java.util.Map;

public abstract class Request<T> {
    public static final int GET = 0;
    public static final int POST = 1;

    public final int method;
    public final String url;

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public byte[] getBody() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Returns the parsed value itself and may throw, where Volley's version returns a Response
     * holding either result or error.
     */
    public abstract T parseNetworkResponse(NetworkResponse response) throws VolleyError;

    public abstract void deliverResponse(T response);

    public abstract void deliverError(VolleyError error);
}
