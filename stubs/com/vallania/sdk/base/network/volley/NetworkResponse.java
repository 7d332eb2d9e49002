// Stand-in for Volley's NetworkResponse (Volley, repackaged in the ad SDK): an HTTP answer's status, headers and body.
package com.vallania.sdk.base.network.volley;

import java.util.Collections;
import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        // Null becomes an empty array here; Volley keeps the null.
        this.data = data == null ? new byte[0] : data;
        this.headers = headers == null ? Collections.emptyMap() : headers;
    }
}
