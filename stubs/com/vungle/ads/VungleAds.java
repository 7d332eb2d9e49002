// Stand-in for com.vungle.ads.VungleAds (Vungle SDK): the SDK's entry; it starts locally (no Vungle server, so no placement is known and none is inline) and has no bid token to give.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VungleAds {
    private static volatile boolean initialized;

    /**
     * Succeeds for any non-empty appId, while the Vungle SDK also contacts its servers.
     */
    public static void init(Context context, String appId, InitializationListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleError(VungleError.INVALID_APP_ID, "App id is empty"));
            } else {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Always reports an error, while the Vungle SDK gives a token.
     */
    public static void getBiddingToken(Context context, BidTokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onBidTokenError("No bid token without the Vungle SDK"));
    }

    public static boolean isInline(String placementId) {
        return false;
    }
}
