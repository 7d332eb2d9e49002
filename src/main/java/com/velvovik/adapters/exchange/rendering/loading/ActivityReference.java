/*
 * A holder for one weak reference that may be null; the public field can be replaced or cleared at
 * any time after construction.
 */
package com.velvovik.adapters.exchange.rendering.loading;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to an activity, or null.
 */
public class ActivityReference {
    @Nullable
    public WeakReference<?> reference;

    public ActivityReference(@Nullable WeakReference<?> reference) {
        this.reference = reference;
    }
}
