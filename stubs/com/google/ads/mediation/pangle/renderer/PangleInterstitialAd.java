// Stand-in for com.google.ads.mediation.pangle.renderer.PangleInterstitialAd (AdMob's Pangle mediation adapter): a loaded interstitial and the AdMob callback its events go to (null until AdMob takes the ad).
package com.google.ads.mediation.pangle.renderer;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class PangleInterstitialAd {
    @Nullable
    public MediationInterstitialAdCallback f;
}
