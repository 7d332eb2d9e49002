// Stand-in for R8-outlined HTTP helpers of the ad SDK (com.facebook.appevents.i): prepare a request, send it with OkHttp, read a response body.
package com.facebook.appevents;

import android.util.Log;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class i {
    private static OkHttpClient client;

    private i() {
    }

    /** The request builder as the SDK sends it: no settings are added here. */
    public static Request.Builder Y(Request.Builder builder) {
        return builder;
    }

    /** Sends the request on OkHttp's threads; the callback gets the response or the failure. */
    public static void b0(Request.Builder builder, Callback callback, Object logger) {
        Request request = builder.build();
        com.bumptech.glide.c.d(logger, "Http request to " + request.url().host(), Log.VERBOSE);
        client().newCall(request).enqueue(callback);
    }

    /** The response body as text, null without one. */
    public static String X(Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
