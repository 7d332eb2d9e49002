// Stand-in for com.applovin.sdk.AppLovinAdService (AppLovin SDK): loads ads by zone or bid token; the network answers no fill (204) on the main looper.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public static final int NO_FILL = 204;

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        // Always answers no fill here, where the AppLovin SDK requests an ad.
        noFill(listener);
    }

    public void loadNextAdForAdToken(String adToken, AppLovinAdLoadListener listener) {
        noFill(listener);
    }

    static void noFill(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(NO_FILL));
    }
}
