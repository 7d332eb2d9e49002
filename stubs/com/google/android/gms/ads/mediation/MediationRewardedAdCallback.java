// Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback (Google Mobile Ads mediation): the rewarded-ad events an adapter reports.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onVideoComplete();

    void onUserEarnedReward();
}
