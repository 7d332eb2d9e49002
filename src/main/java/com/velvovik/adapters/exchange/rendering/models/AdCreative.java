package com.velvovik.adapters.exchange.rendering.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A creative: its model and the view that shows it.
 */
public abstract class AdCreative {
    @NonNull
    public final CreativeModel model;
    @Nullable
    public View view;

    protected AdCreative(@NonNull CreativeModel model, @Nullable View view) {
        this.model = model;
        this.view = view;
    }
}
