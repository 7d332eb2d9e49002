// Stand-in for com.vallania.sdk.okhttp3.p_2 (OkHttp as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.okhttp3;

public class p_2 {
    public static p_2 a(n_2 target, d input) {
        return null;
    }
}
