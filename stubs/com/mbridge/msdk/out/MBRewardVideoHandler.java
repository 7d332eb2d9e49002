// Stand-in for com.mbridge.msdk.out.MBRewardVideoHandler (Mintegral SDK): a full-screen ad handler of a placement and unit; nothing loads here, so it is never ready and shows nothing.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBRewardVideoHandler implements NonBidAdHandler {
    private RewardVideoListener listener;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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
