// Stand-in for OkHttp (repackaged and R8-renamed in the ad SDK) on the real OkHttp 3.14.9: the request (R8 name d0_2).
package com.vallania.sdk.okhttp3;

public final class d0_2 {
    public final okhttp3.Request request;

    public d0_2(okhttp3.Request request) {
        this.request = request;
    }
}
