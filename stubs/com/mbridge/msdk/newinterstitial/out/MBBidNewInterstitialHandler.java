// Stand-in for com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler (Mintegral SDK): a full-screen ad handler of a placement and unit; nothing loads here (a load answers no fill), so it is never ready and shows nothing.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidNewInterstitialHandler implements BidAdHandler {
    private NewInterstitialListener listener;
    private final MBridgeIds ids;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public String getCreativeIdWithUnitId() {
        return null;
    }

    public boolean isBidReady() {
        return false;
    }

    public void showFromBid() {
    }

    public void showFromBid(Activity activity) {
    }

    /** With no Mintegral server the load answers no fill on the main looper. */
    public void loadFromBid(String bidToken) {
        NewInterstitialListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onResourceLoadFail(ids, "EXCEPTION_RETURN_EMPTY"));
        }
    }
}
