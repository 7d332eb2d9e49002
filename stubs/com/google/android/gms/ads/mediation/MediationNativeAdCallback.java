// Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback (Google Mobile Ads mediation): the events an adapter reports for a loaded native ad.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
}
