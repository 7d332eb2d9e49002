/*
 * Plain holder with defaults: half the ad must be visible, and the tip text starts blank.
 */
package com.vallania.sdk.base.common.setting.model;

/**
 * Format-wide display settings: the share of a native ad that must be on screen to count as
 * seen, and the text of the rewarded video's "keep watching" tip.
 */
public class AdTypeConfig {
    public double visibleRatio = 0.5;
    public String rewardTipText = "";
}
