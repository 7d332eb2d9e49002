// Stand-in for com.google.android.gms.ads.mediation.MediationBannerAd (Google Mobile Ads mediation): a loaded banner and its view.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
