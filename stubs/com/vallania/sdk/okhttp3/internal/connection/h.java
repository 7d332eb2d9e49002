// Stand-in for com.vallania.sdk.okhttp3.internal.connection.h (OkHttp as repackaged in the vallania ad SDK): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.okhttp3.internal.connection;

public class h {
    public void a() {
    }
}
