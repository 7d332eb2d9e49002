/*
 * Holds a compile-time ad switch, read through isAdsEnabled (the native ad pool checks it before
 * loading) and written to the debug log by logStatus.
 */
package com.norritec.meet.call.people.livechat.ads;

import android.util.Log;

/**
 * The app-wide ad switch: with it off the CAS SDK is never initialized and no ad is requested.
 */
public final class AdConfig {
    private static final String TAG = "AdConfig";
    private static final boolean ADS_ENABLED = true;

    private AdConfig() {
    }

    public static boolean isAdsEnabled() {
        return ADS_ENABLED;
    }

    public static void logStatus() {
        Log.d(TAG, "ADS_ENABLED=" + ADS_ENABLED);
    }
}
