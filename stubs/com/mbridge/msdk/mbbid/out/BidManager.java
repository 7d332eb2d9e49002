// Stand-in for com.mbridge.msdk.mbbid.out.BidManager (Mintegral SDK): asks for a bid; with no Mintegral server it answers with no bid on the main looper.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

public class BidManager {
    private BidListennning listener;

    public BidManager(CommonBidRequestParams params) {
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    /**
     * Always answers with no bid, while the Mintegral SDK requests one from its server.
     */
    public void bid() {
        BidListennning target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onFailed("EXCEPTION_RETURN_EMPTY"));
        }
    }
}
