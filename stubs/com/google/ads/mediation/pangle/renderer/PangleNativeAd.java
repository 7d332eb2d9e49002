// Stand-in for com.google.ads.mediation.pangle.renderer.PangleNativeAd (AdMob's Pangle mediation adapter): a loaded native ad and the AdMob callback its events go to (null until AdMob takes the ad).
package com.google.ads.mediation.pangle.renderer;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class PangleNativeAd {
    @Nullable
    public MediationNativeAdCallback f;
}
