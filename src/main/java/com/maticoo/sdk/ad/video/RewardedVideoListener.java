/*
 * Empty-default callbacks for rewarded video events, so a subclass overrides only what it uses.
 * Every hook gets the ad's MaticooIds, and failures also get a ComponentError.
 */
package com.maticoo.sdk.ad.video;

import com.maticoo.sdk.ad.AdListener;
import com.vallania.sdk.ads.rewardads.MaticooRewardInfo;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.flow.model.ComponentError;

/** Told what happens to a Maticoo rewarded video: loaded or failed, shown or not, clicked, rewarded, closed. */
public abstract class RewardedVideoListener extends AdListener {
    public void onRewardedVideoAdLoadSuccess(MaticooIds ids) {
    }

    public void onRewardedVideoAdLoadFailed(MaticooIds ids, ComponentError error) {
    }

    public void onRewardedVideoAdShowed(MaticooIds ids) {
    }

    public void onRewardedVideoAdShowFailed(MaticooIds ids, ComponentError error) {
    }

    public void onRewardedVideoAdClicked(MaticooIds ids) {
    }

    /**
     * The reward argument may be null, since RewardedVideoAd passes null for every reward it
     * forwards.
     */
    public void onRewardedVideoAdRewarded(MaticooIds ids, MaticooRewardInfo reward) {
    }

    public void onRewardedVideoAdClosed(MaticooIds ids) {
    }
}
