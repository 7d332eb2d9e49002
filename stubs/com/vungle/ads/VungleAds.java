// Stand-in for com.vungle.ads.VungleAds (Vungle SDK): the SDK's entry; no placement is known here, so none is inline.
package com.vungle.ads;

public class VungleAds {
    public static boolean isInline(String placementId) {
        return false;
    }
}
