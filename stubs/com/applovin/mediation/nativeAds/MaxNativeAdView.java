// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (AppLovin MAX, with the R8-named b): the view a native ad is rendered into, laid out by its binder; b attaches a native ad to a view.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.impl.h3;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.mediation.ads.b_2;
import com.applovin.impl.sdk.l_2;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder != null && binder.mainView != null) {
            addView(binder.mainView);
        }
    }

    public MaxNativeAdViewBinder getBinder() {
        return binder;
    }

    public b_2 getAdViewTracker() {
        return null;
    }

    public void recycle() {
    }

    /**
     * Empty here, so no asset reaches the binder's views, unlike MAX, which renders the ad into
     * them.
     */
    public void render(h3 ad, a_2.a_3 clickRecognizerListener, l_2 sdk) {
    }

    public static void b(MaxNativeAd ad, View view) {
    }
}
