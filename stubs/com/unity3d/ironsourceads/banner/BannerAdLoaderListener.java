// Stand-in for com.unity3d.ironsourceads.banner.BannerAdLoaderListener (ironSource SDK): the result of a banner load.
package com.unity3d.ironsourceads.banner;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerAdLoaderListener {
    void onBannerAdLoaded(BannerAdView bannerAdView);

    void onBannerAdLoadFailed(IronSourceError error);
}
