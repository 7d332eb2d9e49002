// Stand-in for com.mbridge.msdk.out.MBRewardVideoHandler (Mintegral SDK): a full-screen ad handler of a placement and unit; nothing loads here (a load answers no fill), so it is never ready and shows nothing.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public class MBRewardVideoHandler implements NonBidAdHandler {
    private RewardVideoListener listener;
    private final MBridgeIds ids;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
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

    /** With no Mintegral server the load answers no fill on the main looper. */
    public void load() {
        RewardVideoListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onVideoLoadFail(ids, "EXCEPTION_RETURN_EMPTY"));
        }
    }
}
