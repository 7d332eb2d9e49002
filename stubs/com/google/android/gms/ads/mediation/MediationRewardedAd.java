// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAd (Google Mobile Ads mediation): a loaded rewarded ad the adapter shows.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
