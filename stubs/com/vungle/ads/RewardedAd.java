// Stand-in for com.vungle.ads.RewardedAd (Vungle SDK): a rewarded ad of a placement; it never loads here.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd extends BaseFullscreenAd {
    public RewardedAd(Context context, String placementId) {
        super(context, placementId);
    }
}
