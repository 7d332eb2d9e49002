// Stand-in for com.vungle.ads.BaseAd (Vungle SDK): the base of Vungle's ads, which never load here: load reports no fill to its listener on the main looper.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BaseAd {
    private final String placementId;
    private BaseAdListener adListener;

    public BaseAd() {
        this(null, "");
    }

    public BaseAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getCreativeId() {
        return null;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always posts onAdFailedToLoad with NO_SERVE on the main looper and ignores adMarkup, while
     * the Vungle SDK fetches an ad.
     */
    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BaseAdListener listener = adListener;
            if (listener != null) {
                listener.onAdFailedToLoad(this, new VungleError(VungleError.NO_SERVE, "No ad served"));
            }
        });
    }
}
