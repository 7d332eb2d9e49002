// Stand-in for Glide's RequestManagerRetriever under its R8 name b_2 (Glide): b(Context) is Glide.getRetriever, c(Context) its get(Context); b_2.b(ctx).c(ctx) is Glide.with(ctx).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class b_2 {
    private static final b_2 RETRIEVER = new b_2();

    /** The bitmap pool, the Glide instance and the array pool that registries are built with (none here). */
    public Object b;
    public Glide d;
    public Object e_3;

    private b_2() {
    }

    @NonNull
    public static b_2 b(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        return RETRIEVER;
    }

    @NonNull
    public RequestManager c(@NonNull Context context) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        // Makes a new manager on every call here, where Glide reuses one per Activity, fragment or
        // the application.
        return new RequestManager(context);
    }
}
