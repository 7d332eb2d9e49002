/*
 * An interstitial creative whose close is forwarded to an optional listener, which is set after
 * construction.
 */
package com.velvovik.adapters.exchange.rendering.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The creative of an interstitial.
 */
public class InterstitialDelegate extends AdCreative {
    @Nullable
    public CreativeViewListener creativeViewListener;

    public InterstitialDelegate(@NonNull CreativeModel model, @Nullable View view) {
        super(model, view);
    }

    /** The interstitial was closed: its listener is told. */
    public void handleClose() {
        // Copied to a local so the check and the call use the same listener even if the field
        // changes; with no listener set, the close does nothing.
        CreativeViewListener listener = creativeViewListener;
        if (listener != null) listener.onCreativeClosed(this);
    }
}
