// Stand-in for com.yandex.mobile.ads.common.AdTheme (Yandex Mobile Ads): the colour theme an ad request prefers.
package com.yandex.mobile.ads.common;

public enum AdTheme {
    LIGHT,
    DARK
}
