// Stand-in for com.vallania.sdk.okhttp3.b_2 (OkHttp as repackaged in the vallania ad SDK, R8-renamed): the factory interface the glue classes implement, and the static they call; it answers null.
package com.vallania.sdk.okhttp3;

public interface b_2 {
    d0_2 a(j0_2 j0_2, g0_2 g0_2);

    static d0_2 b(j0_2 j0_2, g0_2 g0_2) {
        return null;
    }
}
