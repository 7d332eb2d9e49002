/*
 * Holds one fixed MraidExpand, given at construction and never replaced.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

import androidx.annotation.NonNull;

/**
 * An MRAID expand of a creative: f expands its view.
 */
public class g {
    @NonNull
    public final MraidExpand f;

    public g(@NonNull MraidExpand expand) {
        this.f = expand;
    }
}
