/*
 * Holds the object a shown full-screen ad draws from, set once at construction and possibly null.
 */
package com.velvovik.internal.content.screen;

import androidx.annotation.Nullable;

/**
 * A full-screen ad being shown, with the holder of what it shows.
 */
public class ScreenAd {
    @Nullable
    public final Object holder;

    public ScreenAd(@Nullable Object holder) {
        this.holder = holder;
    }
}
