// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAd (Yandex Mobile Ads SDK): a loaded ad; the SDK never loads one here.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;

public interface InterstitialAd {
    AdInfo getAdInfo();

    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
