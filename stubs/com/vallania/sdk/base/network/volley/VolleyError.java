// Stand-in for Volley's VolleyError (Volley, repackaged in the ad SDK): a failed request, with the HTTP answer when there was one.
package com.vallania.sdk.base.network.volley;

public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(String message) {
        super(message);
        this.networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        // The message is "HTTP" and the code; Volley leaves it null.
        super("HTTP " + (response == null ? -1 : response.statusCode));
        this.networkResponse = response;
    }
}
