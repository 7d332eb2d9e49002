// Stand-in for com.yandex.mobile.ads.common.BidderTokenLoader (Yandex Mobile Ads SDK): makes the bidder token a bid request carries; with no Yandex SDK here no token is made, which the listener hears on the main looper.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class BidderTokenLoader {
    private BidderTokenLoader() {
    }

    public static void loadBidderToken(Context context, BidderTokenLoadListener listener) {
        // Never makes a token, unlike Yandex; it always posts a failure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onBidderTokenFailedToLoad("Bidder token is not available"));
    }
}
