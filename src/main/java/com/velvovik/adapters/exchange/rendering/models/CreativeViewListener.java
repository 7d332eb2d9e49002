/*
 * The callbacks a creative uses to report views that cover it, a released container and its own
 * close to whoever shows it.
 */
package com.velvovik.adapters.exchange.rendering.models;

import androidx.annotation.NonNull;

import com.velvovik.adapters.exchange.rendering.video.AdContainer;

import app.state.JsonPath;

/**
 * Told what happens to a creative's views: the views that cover it, its container's release and
 * its close.
 */
public interface CreativeViewListener {
    /** Views over the creative that viewability measurement should not count as hiding it. */
    void addObstructions(@NonNull JsonPath[] obstructions);

    void onContainerReleased(@NonNull AdContainer container);

    /**
     * Receives the closing creative itself, so one listener can serve several creatives.
     */
    void onCreativeClosed(@NonNull AdCreative creative);
}
