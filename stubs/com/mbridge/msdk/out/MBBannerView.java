// Stand-in for com.mbridge.msdk.out.MBBannerView (Mintegral SDK): a banner view that shows no ad; release() empties it.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    public MBBannerView(Context context) {
        super(context);
    }

    public void release() {
        removeAllViews();
    }

    /** The loaded ad's creative id: none is loaded here. */
    public String getCreativeIdWithUnitId() {
        return null;
    }
}
