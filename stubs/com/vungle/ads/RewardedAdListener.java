// Stand-in for com.vungle.ads.RewardedAdListener (Vungle SDK): the events of a Vungle full-screen ad, with the reward.
package com.vungle.ads;

public interface RewardedAdListener extends BaseAdListener {
    void onAdRewarded(BaseAd baseAd);
}
