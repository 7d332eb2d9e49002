// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAdapter (Google Mobile Ads): an adapter that serves interstitials to Google's mediation.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
