// Stand-in for com.applovin.mediation.MaxRewardedAdListener (AppLovin MAX): the events of a rewarded ad, with the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
