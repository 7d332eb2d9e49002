// Stand-in for com.yandex.mobile.ads.rewarded.RewardedAd (Yandex Mobile Ads SDK): a loaded ad; the SDK never loads one here.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;

public interface RewardedAd {
    AdInfo getAdInfo();

    void setAdEventListener(RewardedAdEventListener listener);

    void show(Activity activity);
}
