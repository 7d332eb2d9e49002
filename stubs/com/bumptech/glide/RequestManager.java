// Stand-in for com.bumptech.glide.RequestManager (Glide): starts a request for a model; k(String) is load(String) under its R8 name.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tracks no lifecycle here, where Glide pauses and clears requests with their host.
 */
public class RequestManager {
    private final Context context;

    RequestManager(@NonNull Context context) {
        this.context = context;
    }

    /** The model may be a path or Uri string, a Uri, a File, a resource id, a Bitmap or a Drawable. */
    @NonNull
    public m_2<Drawable> load(@Nullable Object model) {
        return new m_2<>(context, model);
    }

    @NonNull
    public m_2<Drawable> k(@Nullable String model) {
        return load(model);
    }
}
