// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX): what a rewarded ad earns.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
