// Stand-in for com.applovin.impl.mediation.MaxRewardImpl (AppLovin MAX): a reward of a label and amount (the default: none named, 0).
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxReward;

public class MaxRewardImpl implements MaxReward {
    private final String label;
    private final int amount;

    public MaxRewardImpl(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    public static MaxReward createDefault() {
        return new MaxRewardImpl("", 0);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getAmount() {
        return amount;
    }
}
