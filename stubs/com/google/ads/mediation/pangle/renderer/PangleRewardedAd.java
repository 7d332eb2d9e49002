// Stand-in for com.google.ads.mediation.pangle.renderer.PangleRewardedAd (AdMob's Pangle mediation adapter): a loaded rewarded ad and the AdMob callback its events go to (null until AdMob takes the ad).
package com.google.ads.mediation.pangle.renderer;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class PangleRewardedAd {
    @Nullable
    public MediationRewardedAdCallback f;
}
