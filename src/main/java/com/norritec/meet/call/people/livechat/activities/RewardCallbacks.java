package com.norritec.meet.call.people.livechat.activities;

import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;

/**
 * Sends each rewarded-ad outcome to the matching static handler on its owner.
 */
public final class RewardCallbacks implements CASRewardedManager.OnRewardEarnedCallback, CASRewardedManager.OnAdDismissedCallback, CASRewardedManager.OnAdUnavailableCallback {
    public final MatchScreen$3$1 owner;

    public RewardCallbacks(MatchScreen$3$1 matchScreen$3$1) {
        this.owner = matchScreen$3$1;
    }

    @Override
    public void onAdDismissed(boolean z) {
        MatchScreen$3$1.onRewardResult(this.owner, z);
    }

    @Override
    public void onAdUnavailable(String str) {
        MatchScreen$3$1.showAdUnavailable(this.owner, str);
    }

    @Override
    public void onRewardEarned() {
        // The call screen opens only once a reward is earned, not on dismissal.
        MatchScreen$3$1.openCallScreen(this.owner);
    }
}
