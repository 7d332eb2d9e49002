/*
 * Moves a 1-based value down by one, so 1 becomes 0.
 */
package com.vallania.sdk.base.common.campaign;

/**
 * The SDK's int enums count from 1; switches use their 0-based index.
 */
public abstract class CampaignIndexMapper {
    public static int toIndex(int value) {
        return value - 1;
    }
}
