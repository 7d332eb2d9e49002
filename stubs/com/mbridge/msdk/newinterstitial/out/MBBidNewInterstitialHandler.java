// Stand-in for com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler (Mintegral SDK): a full-screen ad handler of a placement and unit; nothing loads here, so it is never ready and shows nothing.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidNewInterstitialHandler implements BidAdHandler {
    private NewInterstitialListener listener;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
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
}
