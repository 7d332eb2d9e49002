// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener (Yandex Mobile Ads SDK): the result of a load.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
