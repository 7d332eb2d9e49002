// Stand-in for com.yandex.mobile.ads.nativeads.NativeAd (Yandex Mobile Ads SDK): a loaded native ad; the SDK never loads one here.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.AdInfo;

public interface NativeAd {
    AdInfo getAdInfo();
}
