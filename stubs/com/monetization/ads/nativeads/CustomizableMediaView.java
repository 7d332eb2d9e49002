// Stand-in for com.monetization.ads.nativeads.CustomizableMediaView (monetization ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.monetization.ads.nativeads;

public class CustomizableMediaView {
    public static void b(CustomizableMediaView customizableMediaView) {
    }
}
