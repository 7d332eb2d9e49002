/*
 * Describes a banner's size in dp and its mode (fixed, adaptive or inline) as an immutable value.
 * The three fixed sizes are shared constants. The static factories build adaptive sizes from
 * screen metrics, read through screenWidthDp and screenHeightDp, and build inline sizes from the
 * caller's numbers. Instance methods map a size to a standard one and convert dp to pixels with
 * the display density. Equality and hashing cover width, height and mode, so an adaptive 320x50 is
 * not equal to BANNER.
 */
package com.cleversolutions.ads;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * The size of a banner in dp. A size is fixed, adaptive (height chosen for the width) or inline
 * (any height up to a maximum).
 */
public final class AdSize {
    /**
     * Mode values are compared only inside this class, by isAdaptive, isInline, equals and
     * toString.
     */
    private static final int MODE_FIXED = 0;
    private static final int MODE_ADAPTIVE = 1;
    private static final int MODE_INLINE = 2;

    /** 320x50 */
    public static final AdSize BANNER = new AdSize(320, 50, MODE_FIXED);
    /** 728x90 */
    public static final AdSize LEADERBOARD = new AdSize(728, 90, MODE_FIXED);
    /** 300x250 */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, MODE_FIXED);

    private final int width;
    private final int height;
    private final int mode;

    private AdSize(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    /** LEADERBOARD when the screen is at least 728 dp wide, BANNER otherwise. */
    @NonNull
    public static AdSize getSmartBanner(@NonNull Context context) {
        // Example: a screen 1080 px wide at density 2.75 is 392 dp, which is below 728, so the
        // result is BANNER.
        return screenWidthDp(context) >= LEADERBOARD.width ? LEADERBOARD : BANNER;
    }

    /**
     * An adaptive banner for the given width: the height grows with the width from 50 to 90 dp
     * and never exceeds 15% of the screen height.
     */
    @NonNull
    public static AdSize getAdaptiveBanner(@NonNull Context context, int maxWidthDp) {
        // A negative width counts as 0, and 0 returns the fixed BANNER instead of an adaptive
        // size.
        int width = Math.max(maxWidthDp, 0);
        if (width == 0) return BANNER;
        // Scales by the 320x50 ratio: width 400 gives 62.5, rounded to 63; width 728 gives 113.75,
        // rounded to 114.
        int height = Math.round(width * 50f / 320f);
        int screenCap = Math.round(screenHeightDp(context) * 0.15f);
        // Only a cap of at least 50 dp is applied. A 640 dp tall screen caps at 96, while a 300 dp
        // one gives 45, which is skipped and leaves the height uncapped.
        if (screenCap >= 50) height = Math.min(height, screenCap);
        // Clamps to 50..90, so 63 stays 63, while 114 capped to 96 ends at 90.
        height = Math.max(50, Math.min(90, height));
        return new AdSize(width, height, MODE_ADAPTIVE);
    }

    /** An adaptive banner as wide as the screen. */
    @NonNull
    public static AdSize getAdaptiveBannerInScreen(@NonNull Context context) {
        return getAdaptiveBanner(context, screenWidthDp(context));
    }

    /** An inline banner of the given width whose height may grow up to maxHeight. */
    @NonNull
    public static AdSize getInlineBanner(int width, int maxHeight) {
        return new AdSize(width, maxHeight, MODE_INLINE);
    }

    private static int screenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates, so a fractional dp width is rounded down.
        return (int) (metrics.widthPixels / metrics.density);
    }

    private static int screenHeightDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isAdaptive() {
        return mode == MODE_ADAPTIVE;
    }

    public boolean isInline() {
        return mode == MODE_INLINE;
    }

    /** The largest standard size that fits in this one, or BANNER when none does. */
    @NonNull
    public AdSize findClosestSize() {
        // The medium rectangle is tested first, so a size of at least 728x250 maps to it and not
        // to the leaderboard.
        if (height >= MEDIUM_RECTANGLE.height && width >= MEDIUM_RECTANGLE.width) return MEDIUM_RECTANGLE;
        if (height >= LEADERBOARD.height && width >= LEADERBOARD.width) return LEADERBOARD;
        return BANNER;
    }

    public int widthPixels(@NonNull Context context) {
        // Multiplies dp by density and rounds; for example, 320 dp at density 2.75 is 880 px.
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int heightPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @NonNull
    public Point toPixels(@NonNull Context context) {
        return new Point(widthPixels(context), heightPixels(context));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdSize)) return false;
        AdSize size = (AdSize) other;
        return width == size.width && height == size.height && mode == size.mode;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal sizes hash alike.
        return (width * 31 + height) * 31 + mode;
    }

    @NonNull
    @Override
    public String toString() {
        String kind = mode == MODE_ADAPTIVE ? " Adaptive" : mode == MODE_INLINE ? " Inline" : "";
        return "(" + width + "x" + height + kind + ")";
    }
}
