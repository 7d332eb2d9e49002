// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener (Yandex Mobile Ads SDK): the result of a load.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
