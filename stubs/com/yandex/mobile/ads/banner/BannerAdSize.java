// Stand-in for com.yandex.mobile.ads.banner.BannerAdSize (Yandex Mobile Ads SDK, its companion under the R8 name a): a banner size in dp, fixed or inline.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    public static final Factory a = new Factory();

    private final int width;
    private final int height;
    private final boolean inline;

    BannerAdSize(int width, int height, boolean inline) {
        this.width = width;
        this.height = height;
        this.inline = inline;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isInline() {
        return inline;
    }

    public static class Factory {
        public BannerAdSize fixed(Context context, int width, int height) {
            return new BannerAdSize(width, height, false);
        }

        public BannerAdSize inline(Context context, int width, int maxHeight) {
            return new BannerAdSize(width, maxHeight, true);
        }
    }
}
