/*
 * Turns the three CASRewardedManager callbacks into static calls on MatchRewardListener for one
 * owner. A dismissal passes its boolean to onRewardResult, an unavailable ad passes its message to
 * showAdUnavailable, and an earned reward calls openCallScreen.
 */
package com.norritec.meet.call.people.livechat.activities;

import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;

public final class RewardCallbacks implements CASRewardedManager.OnRewardEarnedCallback, CASRewardedManager.OnAdDismissedCallback, CASRewardedManager.OnAdUnavailableCallback {
    public final MatchRewardListener owner;

    public RewardCallbacks(MatchRewardListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissed(boolean z) {
        MatchRewardListener.onRewardResult(this.owner, z);
    }

    @Override
    public void onAdUnavailable(String str) {
        MatchRewardListener.showAdUnavailable(this.owner, str);
    }

    @Override
    public void onRewardEarned() {
        MatchRewardListener.openCallScreen(this.owner);
    }
}
