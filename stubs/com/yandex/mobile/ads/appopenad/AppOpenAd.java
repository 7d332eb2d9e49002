// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAd (Yandex Mobile Ads SDK): a loaded ad; the SDK never loads one here.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;

public interface AppOpenAd {
    AdInfo getAdInfo();

    void setAdEventListener(AppOpenAdEventListener listener);

    void show(Activity activity);
}
