// Stand-in for com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter (ironSource's Pangle adapter): keeps the loaded interstitial and whether it can show.
package com.ironsource.adapters.pangle.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import android.app.Activity;

public class PangleInterstitialAdapter {
    private PAGInterstitialAd interstitialAd;
    private boolean available;

    public void setInterstitialAd(PAGInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setInterstitialAdAvailability(boolean available) {
        this.available = available;
    }

    public static void a(PangleInterstitialAdapter pangleInterstitialAdapter, Activity activity) {
    }
}
