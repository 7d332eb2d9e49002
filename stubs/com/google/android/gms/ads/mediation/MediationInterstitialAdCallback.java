// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdCallback (Google Mobile Ads mediation): the events an adapter reports for a loaded interstitial ad.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
