// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX): a loaded ad: its unit, format, size, network, revenue and creative.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    AppLovinSdkUtils.Size getSize();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getRevenuePrecision();

    String getCreativeId();

    MaxAdWaterfallInfo getWaterfall();

    MaxNativeAd getNativeAd();
}
