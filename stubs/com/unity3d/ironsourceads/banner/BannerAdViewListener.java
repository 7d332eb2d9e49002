// Stand-in for com.unity3d.ironsourceads.banner.BannerAdViewListener (ironSource SDK): a shown banner's events.
package com.unity3d.ironsourceads.banner;

public interface BannerAdViewListener {
    void onBannerAdShown(BannerAdView bannerAdView);

    void onBannerAdClicked(BannerAdView bannerAdView);
}
