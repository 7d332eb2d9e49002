// Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAd (Yandex Mobile Ads SDK): a loaded app-open ad; no load fills here, so the SDK makes none.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdInfo;

public abstract class AppOpenAd {
    public abstract AdInfo getAdInfo();

    public abstract void setAdEventListener(AppOpenAdEventListener listener);

    public abstract void show(Activity activity);
}
