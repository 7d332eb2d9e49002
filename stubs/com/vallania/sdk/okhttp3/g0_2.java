// Stand-in for OkHttp (repackaged and R8-renamed in the ad SDK) on the real OkHttp 3.14.9: a response (R8 name g0_2): its status code (c) and headers (b).
package com.vallania.sdk.okhttp3;

public final class g0_2 implements AutoCloseable {
    public final okhttp3.Response response;
    public final int c;

    public g0_2(okhttp3.Response response) {
        this.response = response;
        this.c = response.code();
    }

    public String b(String name) {
        return response.header(name);
    }

    @Override
    public void close() {
        response.close();
    }
}
