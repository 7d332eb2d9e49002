// Stand-in for com.vungle.ads.VungleBannerView (Vungle SDK): a banner view that shows no ad; finishAd() empties it.
package com.vungle.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class VungleBannerView extends FrameLayout {
    public VungleBannerView(Context context) {
        super(context);
    }

    public void finishAd() {
        removeAllViews();
    }
}
