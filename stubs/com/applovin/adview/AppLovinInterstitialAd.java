// Stand-in for com.applovin.adview.AppLovinInterstitialAd (AppLovin SDK): shows a served interstitial; none is served here, so nothing is shown.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinInterstitialAd {
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    public static AppLovinInterstitialAd create() {
        return new AppLovinInterstitialAd();
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /**
     * Shows nothing and calls no listener; AppLovin's showAndRender displays the ad.
     */
    public void showAndRender(AppLovinAd ad) {
    }
}
