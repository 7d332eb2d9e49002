// Stand-in for com.ironsource.adapters.pangle.banner.PangleBannerAdapter (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource.adapters.pangle.banner;

public class PangleBannerAdapter {
    public static void b(PangleBannerAdapter pangleBannerAdapter) {
    }
}
