// Stand-in for com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter (ironSource's Pangle adapter): loads a Pangle interstitial with PangleInterstitialListener, which reports to the adapter listener, and keeps the loaded interstitial and whether it can show.
package com.ironsource.adapters.pangle.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import android.app.Activity;

import java.lang.ref.WeakReference;

public class PangleInterstitialAdapter {
    private PAGInterstitialAd interstitialAd;
    private boolean available;

    /** Loads an interstitial for the Pangle slot; the result reaches the listener. */
    public void loadAd(String slotId, InterstitialAdListener listener) {
        PAGInterstitialAd.loadAd(slotId, new PAGInterstitialRequest(),
                new PangleInterstitialListener(listener, new WeakReference<>(this)));
    }

    public void setInterstitialAd(PAGInterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public void setInterstitialAdAvailability(boolean available) {
        this.available = available;
    }

    public static void a(PangleInterstitialAdapter pangleInterstitialAdapter, Activity activity) {
    }
}
