// Stand-in for com.mbridge.msdk.out.MBBidRewardVideoHandler (Mintegral SDK): a full-screen ad handler of a placement and unit; nothing loads here, so it is never ready and shows nothing.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;

import com.mbridge.msdk.out.strategy.base.BidAdHandler;

public class MBBidRewardVideoHandler implements BidAdHandler {
    private RewardVideoListener listener;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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
