// Stand-in for com.vallania.sdk.okhttp3.o_2 (OkHttp as repackaged in the vallania ad SDK): the callback interface the glue classes implement or call, with only those methods.
package com.vallania.sdk.okhttp3;

public interface o_2 {
    p_2 a(d input);
}
