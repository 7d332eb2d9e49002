// Stand-in for com.vungle.ads.BaseFullscreenAd (Vungle SDK): a full-screen ad; it never loads, so play only reports that nothing can be played.
package com.vungle.ads;

import android.content.Context;

public class BaseFullscreenAd extends BaseAd {
    public BaseFullscreenAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always reports onAdFailedToPlay at once, while the Vungle SDK shows a loaded ad.
     */
    public void play(Context context) {
        BaseAdListener listener = getAdListener();
        if (listener != null) {
            listener.onAdFailedToPlay(this, new VungleError(VungleError.NO_SERVE, "No ad loaded"));
        }
    }
}
