// Stand-in for com.ironsource.adapters.bigo.banner.BigoBannerAdapter (ironSource SDK): only the members the glue classes call; they do nothing and return empty values.
package com.ironsource.adapters.bigo.banner;

public class BigoBannerAdapter {
    public static void a(BigoBannerAdapter bigoBannerAdapter) {
    }
}
