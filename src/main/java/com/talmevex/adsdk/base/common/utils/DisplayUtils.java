/*
 * Converts dp to pixels and reads the screen height from the context's display metrics.
 */
package com.talmevex.adsdk.base.common.utils;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel; for example, 10 dp at density 2.75 is 27.5, which rounds to
        // 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
