// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback (Google Mobile Ads mediation): the events a mediated native ad and its video report.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoPlay();

    void onVideoPause();

    void onVideoComplete();

    void onVideoMute();

    void onVideoUnmute();
}
