/*
 * Immutable pair of type and URL text, both set only in the constructor; either may be null, so
 * check both before playing.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import androidx.annotation.Nullable;

/**
 * A MediaFile of a Linear creative: its MIME type and its URL (the node's text).
 */
public class VastMediaFile {
    @Nullable
    public final String type;
    @Nullable
    public final String value;

    public VastMediaFile(@Nullable String type, @Nullable String value) {
        this.type = type;
        this.value = value;
    }
}
