// Stand-in for OkHttp (repackaged and R8-renamed in the ad SDK) on the real OkHttp 3.14.9: the call's connection state (R8 name o_2), kept with its client and call.
package com.vallania.sdk.okhttp3.internal.connection;

import com.vallania.sdk.okhttp3.b0_2;
import com.vallania.sdk.okhttp3.z;

public final class o_2 {
    public final z client;
    public final b0_2 call;

    public o_2(z client, b0_2 call) {
        this.client = client;
        this.call = call;
    }
}
