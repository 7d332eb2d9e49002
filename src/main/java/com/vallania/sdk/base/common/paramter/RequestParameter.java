/*
 * Holds the two values unchanged; nothing checks that the method code is 0 or 1.
 */
package com.vallania.sdk.base.common.paramter;

/**
 * A plain request: its method (0 GET, 1 POST) and URL.
 */
public class RequestParameter {
    public final int method;
    public final String url;

    public RequestParameter(int method, String url) {
        this.method = method;
        this.url = url;
    }
}
