/*
 * Reads the whole display's size from the system resources, independent of any window or app
 * context. The max width and height are the same values as the screen size.
 */
package com.vallania.sdk.base.common.util;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public abstract class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getMaxWidth() {
        return getScreenWidth();
    }

    public static int getMaxHeight() {
        return getScreenHeight();
    }
}
