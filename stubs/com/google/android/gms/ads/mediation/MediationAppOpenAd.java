// Stand-in for com.google.android.gms.ads.mediation.MediationAppOpenAd (Google Mobile Ads mediation): a loaded app-open ad the adapter shows.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
