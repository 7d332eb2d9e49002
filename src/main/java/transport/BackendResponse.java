/*
 * Immutable result of one request to the log backend, with all fields set once in the constructor;
 * redirectUrl may be null, and nextRequestMillis is a wait in milliseconds.
 */
package transport;

import java.net.URL;

/**
 * What the log backend answered: the HTTP status, the address to send to instead (on a
 * redirect, else null) and how long to wait before the next request (ms).
 */
public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
