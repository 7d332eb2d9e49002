// Stand-in for com.applovin.impl.g1_2 (AppLovin SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class g1_2 {
    public static void c(g1_2 target, AppLovinNativeAdImpl nativeAd, Activity activity, Uri clickUri) {
    }

    public static void d(g1_2 target, com.applovin.impl.adview.a_2 adView, Activity activity, Uri clickUri) {
    }
}
