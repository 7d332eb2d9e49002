/*
 * Base of the creative types. It binds a fixed CreativeModel to a view that can be swapped or
 * cleared, and reports the view's size once laid out.
 */
package com.velvovik.adapters.exchange.rendering.models;

import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A creative: its model and the view that shows it.
 */
public abstract class AdCreative {
    @NonNull
    public final CreativeModel model;
    @Nullable
    public View view;

    protected AdCreative(@NonNull CreativeModel model, @Nullable View view) {
        this.model = model;
        this.view = view;
    }

    /** The size of the creative's view once laid out, null before. */
    @Nullable
    public Size mediaSize() {
        // The field is read once, so the checks and the Size all use one view even if view is
        // reassigned meanwhile.
        View current = view;
        // A zero side means the view is not measured yet; for example, 320 by 0 gives null rather
        // than a Size.
        if (current == null || current.getWidth() == 0 || current.getHeight() == 0) return null;
        return new Size(current.getWidth(), current.getHeight());
    }
}
