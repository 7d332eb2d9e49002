// Stand-in for com.facebook.ads.RewardedVideoAdListener (Meta Audience Network SDK): the events of a rewarded video.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
