// Stand-in for com.applovin.impl.mediation.ads.b_2 (AppLovin SDK, R8-renamed internal): tracks a rendered native ad's view (c: attached, a: released).
package com.applovin.impl.mediation.ads;

import com.applovin.impl.h3;
import com.applovin.impl.sdk.l_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class b_2 {
    private final h3 ad;
    private MaxNativeAdView view;
    private boolean attached;

    public b_2(h3 ad, MaxNativeAdView view, a_2.a_3 clickRecognizerListener, l_2 sdk) {
        this.ad = ad;
        this.view = view;
    }

    public void c() {
        attached = view != null;
    }

    public void a() {
        attached = false;
        view = null;
    }
}
