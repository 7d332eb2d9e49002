// Stand-in for com.google.android.gms.ads.mediation.MediationInterstitialAd (Google Mobile Ads mediation): a loaded interstitial ad the adapter shows.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
