/*
 * Gives a view an outline that covers its full current bounds, with corners of a fixed pixel
 * radius. Android clips to this outline only when the view's clipToOutline is set.
 */
package com.vallania.sdk.flow.components.endcard.template;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rectangle with rounded corners of the given radius (px).
 */
public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
