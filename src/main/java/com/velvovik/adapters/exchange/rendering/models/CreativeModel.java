/*
 * Each model owns exactly one VisibilityTracker, created with it and never replaced.
 */
package com.velvovik.adapters.exchange.rendering.models;

import androidx.annotation.NonNull;

/**
 * A creative's state: its visibility tracker.
 */
public class CreativeModel {
    @NonNull
    public final VisibilityTracker tracker = new VisibilityTracker();
}
