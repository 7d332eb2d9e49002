// Stand-in for com.google.ads.mediation.pangle.renderer.PangleAppOpenAd (AdMob's Pangle mediation adapter): a loaded app-open ad and the AdMob callback its events go to (null until AdMob takes the ad).
package com.google.ads.mediation.pangle.renderer;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public class PangleAppOpenAd {
    @Nullable
    public MediationAppOpenAdCallback f;
}
