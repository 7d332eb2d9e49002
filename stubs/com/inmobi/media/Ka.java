// Stand-in for com.inmobi.media.Ka (InMobi SDK): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import app.callbacks.ErrorCallback;

public class Ka {
    public static Object a(Ka ka, String string, ErrorCallback errorCallback, Throwable throwable) {
        return null;
    }
}
