// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX): the reward a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
}
