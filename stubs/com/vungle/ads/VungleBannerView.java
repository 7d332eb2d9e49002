// Stand-in for com.vungle.ads.VungleBannerView (Vungle SDK): a banner view that shows no ad: load reports no fill to its listener on the main looper; finishAd() empties it.
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBannerView extends FrameLayout {
    private final BaseAd ad;

    public VungleBannerView(Context context) {
        this(context, "", VungleAdSize.BANNER);
    }

    /**
     * adSize is ignored and load always reports no fill, while the Vungle SDK shows a banner.
     */
    public VungleBannerView(Context context, String placementId, VungleAdSize adSize) {
        super(context);
        ad = new BaseAd(context, placementId);
    }

    public BannerAdListener getAdListener() {
        return (BannerAdListener) ad.getAdListener();
    }

    public void setAdListener(BannerAdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void load(String adMarkup) {
        ad.load(adMarkup);
    }

    public void finishAd() {
        removeAllViews();
    }
}
