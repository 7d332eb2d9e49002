// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAdLoader (Unity Ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.unity3d.ironsourceads.interstitial;

import com.ironsource.zb;

public class InterstitialAdLoader {
    public static void b(zb zb) {
    }
}
