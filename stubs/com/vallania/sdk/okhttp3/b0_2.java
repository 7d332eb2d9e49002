// Stand-in for OkHttp (repackaged and R8-renamed in the ad SDK) on the real OkHttp 3.14.9: a call (R8 name b0_2); a() runs it and gives the response.
package com.vallania.sdk.okhttp3;

import java.io.IOException;

public final class b0_2 {
    public final z client;
    public final d0_2 request;
    public com.vallania.sdk.okhttp3.internal.connection.o_2 b;

    public b0_2(z client, d0_2 request) {
        this.client = client;
        this.request = request;
    }

    public g0_2 a() throws IOException {
        return new g0_2(client.client.newCall(request.request).execute());
    }
}
