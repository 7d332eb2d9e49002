/*
 * Immutable holder of a node's text value, set once in the constructor and possibly null.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import androidx.annotation.Nullable;

/**
 * A VAST node that holds a URL as its text.
 */
public class VastLinearNode {
    @Nullable
    public final String value;

    public VastLinearNode(@Nullable String value) {
        this.value = value;
    }
}
