// Stand-in for com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize (Pangle SDK): a banner's width and height in dp, fixed or adaptive.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;

public class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize(320, 50);
    public static final PAGBannerSize BANNER_W_300_H_250 = new PAGBannerSize(300, 250);
    public static final PAGBannerSize BANNER_W_728_H_90 = new PAGBannerSize(728, 90);

    private final int width;
    private final int height;

    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** An anchored banner of the width; its height is 15% of the width, between 50 and 90 dp. */
    public static PAGBannerSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores the context, unlike the SDK, which sizes for the current orientation; width 320
        // gives 48, raised to 50.
        return new PAGBannerSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }

    /** An inline banner of the width, at most maxHeight dp high. */
    public static PAGBannerSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new PAGBannerSize(width, maxHeight);
    }
}
