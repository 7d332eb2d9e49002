// Stand-in for com.facebook.appevents.i (R8-outlined helpers): detach a view from its parent (V), set a POST body (a0), run a request with OkHttp (Z).
package com.facebook.appevents;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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

    /** Makes the request a POST of the body with the content type. */
    public static void a0(Request.Builder builder, String body, String contentType) {
        builder.post(RequestBody.create(MediaType.parse(contentType), body));
    }

    /** Runs the request, tagged with the caller, and returns its response. */
    public static Response Z(Request.Builder builder, Object tag) throws IOException {
        synchronized (i.class) {
            if (client == null) client = new OkHttpClient();
        }
        return client.newCall(builder.tag(tag).build()).execute();
    }
}
