// Stand-in for com.facebook.appevents.i (R8-outlined helpers of the ad SDK): detach a view from its parent (V), prepare a request (Y), set a POST body (a0), run a request with OkHttp now (Z) or on its threads (b0), read a response body (X); the transport's log tag (P) and its error (M) and formatted debug (K) lines.
package com.facebook.appevents;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class i {
    private static OkHttpClient client;

    private i() {
    }

    /** Removes the view from its parent, if it has one. */
    public static void V(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** The request builder as the SDK sends it: no settings are added here. */
    public static Request.Builder Y(Request.Builder builder) {
        return builder;
    }

    /** Makes the request a POST of the body with the content type. */
    public static void a0(Request.Builder builder, String body, String contentType) {
        builder.post(RequestBody.create(MediaType.parse(contentType), body));
    }

    /** Runs the request, tagged with the caller, and returns its response. */
    public static Response Z(Request.Builder builder, Object tag) throws IOException {
        return client().newCall(builder.tag(tag).build()).execute();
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

    /** The log tag of a transport class. */
    public static String P(String tag) {
        return "TransportRuntime." + tag;
    }

    /** Logs an error with its cause under the transport's tag. */
    public static void M(String tag, String message, Exception cause) {
        Log.e(P(tag), message, cause);
    }

    /** Logs the value formatted into the message under the transport's tag. */
    public static void K(Object value, String tag, String format) {
        Log.d(P(tag), String.format(format, value));
    }
}
