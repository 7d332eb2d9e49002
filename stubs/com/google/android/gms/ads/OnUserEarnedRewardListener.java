// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Mobile Ads): told the reward a rewarded ad grants.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem reward);
}
