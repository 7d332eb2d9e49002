// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialListener (Google Mobile Ads): what an interstitial adapter tells Google's mediation about its shown ad.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
