/*
 * The id is fixed at construction; linear and wrapper start null and are filled in later, so
 * either may stay null.
 */
package com.velvovik.adapters.exchange.rendering.video.vast;

import androidx.annotation.Nullable;

/**
 * An Ad of a VAST document: its first Linear creative and, for a wrapper, the Wrapper node.
 */
public class VastEntry {
    @Nullable
    public final String id;
    @Nullable
    public VastLinear linear;
    @Nullable
    public VastWrapperNode wrapper;

    public VastEntry(@Nullable String id) {
        this.id = id;
    }
}
