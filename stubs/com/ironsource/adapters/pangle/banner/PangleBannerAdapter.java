// Stand-in for com.ironsource.adapters.pangle.banner.PangleBannerAdapter (ironSource's Pangle adapter): keeps the loaded banner.
package com.ironsource.adapters.pangle.banner;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

public class PangleBannerAdapter {
    private PAGBannerAd bannerAd;

    public void setBannerAd(PAGBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    public static void b(PangleBannerAdapter pangleBannerAdapter) {
    }
}
