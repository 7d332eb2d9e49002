// Stand-in for com.vungle.ads.InterstitialAd (Vungle SDK): an interstitial of a placement; it never loads here.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd extends BaseFullscreenAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }
}
