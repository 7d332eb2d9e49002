// Stand-in for com.yandex.mobile.ads.nativeads.NativeAdLoadListener (Yandex Mobile Ads SDK): the result of a load.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdRequestError;

public interface NativeAdLoadListener {
    void onAdLoaded(NativeAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
