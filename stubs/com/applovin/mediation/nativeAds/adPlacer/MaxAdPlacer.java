// Stand-in for com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (AppLovin SDK): only the members the glue classes call; they do nothing and return empty values.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer maxAdPlacer, int i, Collection collection) {
    }

    public static void a(MaxAdPlacer maxAdPlacer, int position) {
    }
}
