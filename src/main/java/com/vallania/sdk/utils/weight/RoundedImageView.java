/*
 * ImageView clipped to a rounded rectangle through its outline: the provider reads cornerRadiusPx
 * and the view's current size each time the outline is computed.
 */
package com.vallania.sdk.utils.weight;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.vallania.sdk.base.common.util.Dips;

/**
 * An ImageView clipped to rounded corners (radius in dp).
 */
public class RoundedImageView extends ImageView {
    public float cornerRadiusPx;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
            }
        });
        // Clipping to the outline is what applies the rounding to drawing; a radius of 0 leaves a
        // plain rectangle.
        setClipToOutline(true);
    }

    public void setCornerRadius(int radiusDp) {
        cornerRadiusPx = Dips.dpToPx(radiusDp);
        // Makes the provider run again so the new radius takes effect.
        invalidateOutline();
    }
}
