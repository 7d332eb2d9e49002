// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAdListener (ironSource SDK): a shown rewarded ad's events.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedAdListener {
    void onRewardedAdShown(RewardedAd rewardedAd);

    void onRewardedAdFailedToShow(RewardedAd rewardedAd, IronSourceError error);

    void onRewardedAdDismissed(RewardedAd rewardedAd);

    void onRewardedAdClicked(RewardedAd rewardedAd);

    void onUserEarnedReward(RewardedAd rewardedAd);
}
