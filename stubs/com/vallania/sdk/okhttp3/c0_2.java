// Stand-in for OkHttp (repackaged and R8-renamed in the ad SDK) on the real OkHttp 3.14.9: the request builder (R8 name c0_2).
package com.vallania.sdk.okhttp3;

public final class c0_2 {
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public c0_2 a(String url) {
        builder.url(url);
        return this;
    }

    public d0_2 a() {
        return new d0_2(builder.build());
    }
}
