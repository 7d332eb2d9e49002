// Stand-in for com.ysocorp.ysonetwork.enums.YNEnumPlacementType (YSO Network SDK): the kind of a placement.
package com.ysocorp.ysonetwork.enums;

public enum YNEnumPlacementType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
