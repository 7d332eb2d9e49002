// Stand-in for a Volley timeout pair (Volley, repackaged and R8-renamed in the ad SDK): the connect (a) and read (b) timeouts in ms.
package com.vallania.sdk.base.network.volley;

public final class v_2 {
    public final long a;
    public final long b;

    public v_2(long connectTimeoutMs, long readTimeoutMs) {
        this.a = connectTimeoutMs;
        this.b = readTimeoutMs;
    }
}
