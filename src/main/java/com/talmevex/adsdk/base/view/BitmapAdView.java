/*
 * An ImageView whose bitmap is stretched to the view's exact bounds, ignoring the bitmap's aspect
 * ratio.
 */
package com.talmevex.adsdk.base.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows an image creative, scaled to fill the size it is given.
 */
public class BitmapAdView extends ImageView {
    public BitmapAdView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }
}
