// Stand-in for OkHttp (repackaged and R8-renamed in the ad SDK) on the real OkHttp 3.14.9: the client (R8 name z): an OkHttpClient that does not follow redirects itself.
package com.vallania.sdk.okhttp3;

import java.util.concurrent.TimeUnit;

public final class z {
    public final okhttp3.OkHttpClient client;

    public z() {
        this.client = new okhttp3.OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
    }
}
