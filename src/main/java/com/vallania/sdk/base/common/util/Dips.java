/*
 * Converts dp using the system resources' density, not an app context's.
 */
package com.vallania.sdk.base.common.util;

import android.content.res.Resources;

/**
 * dp to pixels at the screen's density.
 */
public abstract class Dips {
    public static int dpToPx(float dp) {
        // Rounded half up: 1.5 dp at density 2.0 gives 3, and 10 dp at 2.75 gives 27.5, rounded to
        // 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
