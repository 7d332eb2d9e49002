// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdCallback (Google Mobile Ads mediation): the events a mediated interstitial reports.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
}
