// Stand-in for com.mbridge.msdk.out.MBBannerView (Mintegral SDK): a banner view of a placement and unit; with no Mintegral server a load answers no fill on the main looper, so it shows no ad; release() empties it.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private BannerAdListener listener;
    private MBridgeIds ids;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        BannerAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onLoadFailed(ids, "EXCEPTION_RETURN_EMPTY"));
        }
    }

    public void loadFromBid(String bidToken) {
        load();
    }

    public void release() {
        removeAllViews();
    }

    /** The loaded ad's creative id: none is loaded here. */
    public String getCreativeIdWithUnitId() {
        return null;
    }
}
