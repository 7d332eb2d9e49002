// Stand-in for com.bumptech.glide.Glide (Glide): with(Context) hands out the RequestManager that loads local images.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

public final class Glide {
    /** The experiments switched on. */
    public final GlideExperiments h = new GlideExperiments();

    private Glide() {
    }

    /** The application context Glide was built with: no Glide instance is built here, so none. */
    public Context getApplicationContext() {
        return null;
    }

    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return b_2.b(context).c(context);
    }
}
