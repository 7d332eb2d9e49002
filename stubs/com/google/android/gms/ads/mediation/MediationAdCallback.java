// Stand-in for com.google.android.gms.ads.mediation.MediationAdCallback (Google Mobile Ads mediation): the events every mediated ad reports.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdClosed();
}
