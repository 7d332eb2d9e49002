// Stand-in for com.applovin.impl.mediation.MaxRewardImpl (AppLovin SDK): the SDK's reward; createDefault gives the reward of an ad with none set.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public class MaxRewardImpl implements MaxReward {
    public static MaxRewardImpl createDefault() {
        return new MaxRewardImpl();
    }
}
