/*
 * An immutable video size and duration, with all three values fixed at construction.
 */
package com.talmevex.adsdk.api.core;

/**
 * A video creative's size in pixels and its duration in seconds.
 */
public class AdSize2 {
    public final int width;
    public final int height;
    public final int duration;

    public AdSize2(int width, int height, int duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
