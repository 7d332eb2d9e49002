/*
 * Holds one media file slot, which is null until a MediaFile is assigned.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import androidx.annotation.Nullable;

/**
 * A Linear creative of a VAST ad, with its first MediaFile.
 */
public class VastLinear {
    @Nullable
    public VastMediaFile mediaFile;
}
