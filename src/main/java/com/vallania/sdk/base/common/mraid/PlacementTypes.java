/*
 * Only the value 2 maps to "interstitial"; 0, 1, 3 or a negative number all give "inline".
 */
package com.vallania.sdk.base.common.mraid;

/**
 * MRAID placement types: 2 is "interstitial", anything else "inline".
 */
public abstract class PlacementTypes {
    public static String name(int placementType) {
        return placementType == 2 ? "interstitial" : "inline";
    }
}
