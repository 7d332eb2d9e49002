// Stand-in for com.google.ads.mediation.vungle.rtb.VungleRtbNativeAd (AdMob's Vungle mediation adapter): a loaded native ad and the AdMob callback its events go to.
package com.google.ads.mediation.vungle.rtb;

import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class VungleRtbNativeAd {
    public MediationNativeAdCallback c;
}
