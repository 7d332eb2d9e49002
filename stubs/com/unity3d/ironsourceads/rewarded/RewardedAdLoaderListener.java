// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener (ironSource SDK): the result of a rewarded ad load.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedAdLoaderListener {
    void onRewardedAdLoaded(RewardedAd rewardedAd);

    void onRewardedAdLoadFailed(IronSourceError error);
}
