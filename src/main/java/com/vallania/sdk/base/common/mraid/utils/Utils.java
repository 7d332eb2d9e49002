/*
 * Converts between dp and pixels using the system display density, rounding to the nearest int.
 */
package com.vallania.sdk.base.common.mraid.utils;

import android.content.res.Resources;

/**
 * Size conversions between dp and pixels at the screen's density.
 */
public abstract class Utils {
    public static int dpToPx(int dp) {
        // For example, at density 2.75, 12 dp gives 33 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(float px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
