/*
 * An immutable pair of reward name and amount, both fixed at construction. Nothing checks that the
 * name is non-null or the amount positive.
 */
package com.vallania.sdk.ads.rewardads;

/** The reward a watched rewarded video grants: its name and amount. */
public class MaticooRewardInfo {
    private final String rewardName;
    private final int rewardAmount;

    public MaticooRewardInfo(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
