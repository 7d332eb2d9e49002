// Stand-in for com.unity3d.ironsourceads.banner.BannerAdLoader (Unity Ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.unity3d.ironsourceads.banner;

import com.ironsource.zb;

public class BannerAdLoader {
    public static void b(zb zb) {
    }
}
