// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAdLoader (Unity Ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.unity3d.ironsourceads.rewarded;

import com.ironsource.zb;

public class RewardedAdLoader {
    public static void b(zb zb) {
    }
}
