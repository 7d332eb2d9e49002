// Stand-in for com.google.ads.mediation.pangle.renderer.PangleInterstitialAd (AdMob's Pangle mediation adapter): a loaded interstitial, AdMob's load callback (b), the callback its events go to (f, null until AdMob takes the ad) and the Pangle ad (g).
package com.google.ads.mediation.pangle.renderer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class PangleInterstitialAd implements MediationInterstitialAd {
    public MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> b;

    @Nullable
    public MediationInterstitialAdCallback f;

    @Nullable
    public PAGInterstitialAd g;

    @Override
    public void showAd(Context context) {
        // The adapter also hooks the ad's events to f here; this stub sets no listener, so f hears
        // nothing.
        if (g != null && context instanceof Activity) {
            g.show((Activity) context);
        }
    }
}
