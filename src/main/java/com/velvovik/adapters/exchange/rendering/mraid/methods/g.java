package com.velvovik.adapters.exchange.rendering.mraid.methods;

import androidx.annotation.NonNull;

/**
 * An MRAID expand of a creative: f expands its view.
 */
public class g {
    @NonNull
    public final h f;

    public g(@NonNull h expand) {
        this.f = expand;
    }
}
