// Stand-in for com.google.android.gms.ads.AdFormat (Google Mobile Ads): the format a query info is generated for.
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    APP_OPEN_AD,
    NATIVE
}
