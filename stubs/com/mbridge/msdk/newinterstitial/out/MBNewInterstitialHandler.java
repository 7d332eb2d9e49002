// Stand-in for com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler (Mintegral SDK): a full-screen ad handler of a placement and unit; nothing loads here, so it is never ready and shows nothing.
package com.mbridge.msdk.newinterstitial.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBNewInterstitialHandler implements NonBidAdHandler {
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public String getCreativeIdWithUnitId() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public void show(Activity activity) {
    }
}
