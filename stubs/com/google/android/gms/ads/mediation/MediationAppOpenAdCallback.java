// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAdCallback (Google Mobile Ads mediation): the events an adapter reports for a loaded app-open ad.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback extends MediationAdCallback {
}
