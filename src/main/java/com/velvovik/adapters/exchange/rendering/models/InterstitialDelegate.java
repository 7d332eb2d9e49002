package com.velvovik.adapters.exchange.rendering.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The creative of an interstitial.
 */
public class InterstitialDelegate extends AdCreative {
    public InterstitialDelegate(@NonNull CreativeModel model, @Nullable View view) {
        super(model, view);
    }
}
