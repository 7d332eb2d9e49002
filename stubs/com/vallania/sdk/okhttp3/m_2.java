// Stand-in for com.vallania.sdk.okhttp3.m_2 (OkHttp as repackaged in the vallania ad SDK, R8-renamed lookup interface): the interface the glue classes implement, and the static they call; it finds nothing.
package com.vallania.sdk.okhttp3;

import java.util.List;

public interface m_2 {
    List b(String host);

    static List a(String host) {
        return null;
    }
}
