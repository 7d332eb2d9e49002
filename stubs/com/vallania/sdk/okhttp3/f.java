// Stand-in for com.vallania.sdk.okhttp3.f (OkHttp as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.okhttp3;

public class f {
    public static int a(String string, String string2) {
        return 0;
    }
}
