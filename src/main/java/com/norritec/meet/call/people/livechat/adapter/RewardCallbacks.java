/*
 * Implements the three CASRewardedManager callback interfaces by forwarding each event to its
 * owning RewardClickListener through its static bridges.
 */
package com.norritec.meet.call.people.livechat.adapter;

import com.norritec.meet.call.people.livechat.ads.CASRewardedManager;

public final class RewardCallbacks implements CASRewardedManager.OnRewardEarnedCallback, CASRewardedManager.OnAdDismissedCallback, CASRewardedManager.OnAdUnavailableCallback {
    public final RewardClickListener owner;

    public RewardCallbacks(RewardClickListener rewardClickListener) {
        this.owner = rewardClickListener;
    }

    @Override
    public void onAdDismissed(boolean completed) {
        RewardClickListener.invokeAdDismissed(this.owner, completed);
    }

    @Override
    public void onAdUnavailable(String errorMessage) {
        RewardClickListener.invokeAdUnavailable(this.owner, errorMessage);
    }

    @Override
    public void onRewardEarned() {
        // Only this callback changes adapter state; the other two just show toasts.
        RewardClickListener.invokeUnlock(this.owner);
    }
}
