// Stand-in for com.google.android.gms.ads.mediation.MediationAdCallback (Google Mobile Ads mediation): the events an adapter reports for a loaded ad.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();

    void onAdFailedToShow(AdError error);
}
