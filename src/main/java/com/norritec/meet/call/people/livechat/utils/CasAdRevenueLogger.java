/*
 * Turns one impression's AdContentInfo into a Bundle of standard and custom parameters and logs it
 * through FirebaseAnalytics. It holds no state of its own, and missing input or a failure in
 * logging simply drops that one event.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvovik.sdk.AdContentInfo;

/**
 * Ad revenue of each CAS impression (banner, native) logged to Firebase Analytics as the standard
 * ad_impression event: the network that served the ad, its format, unit and placement, and what
 * the impression earned in USD.
 */
public final class CasAdRevenueLogger {

    private static final String TAG = "CasAdRevenue";
    private static final String PARAM_PLACEMENT = "ad_placement";
    private static final String PARAM_PRECISION = "precision";

    private CasAdRevenueLogger() {
    }

    public static void logImpression(Context context, @Nullable AdContentInfo adInfo) {
        // Without a context or ad info nothing is logged, and the caller never gets an error.
        if (context == null || adInfo == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "CAS");
        params.putString(FirebaseAnalytics.Param.AD_SOURCE, adInfo.getNetwork());
        params.putString(FirebaseAnalytics.Param.AD_FORMAT, adInfo.getFormat().getLabel());
        String unitId = adInfo.getIdentifier();
        if (unitId != null) {
            // The unit name is sent only when the ad info supplies one; it is left out otherwise.
            params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, unitId);
        }
        String placement = adInfo.getPlacement();
        if (placement != null && !placement.isEmpty()) {
            // An empty placement is treated the same as a missing one and is left out.
            params.putString(PARAM_PLACEMENT, placement);
        }
        // getCpm() is the price of a thousand impressions, so one impression earns a thousandth.
        params.putDouble(FirebaseAnalytics.Param.VALUE, adInfo.getCpm() / 1000.0);
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        // 2 exact, 1 floor, 0 undisclosed (value then 0).
        params.putInt(PARAM_PRECISION, adInfo.getPriceAccuracy());
        // Logging errors are caught and written to the log as a warning, so they never reach the
        // ad callback that called this.
        try {
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params);
        } catch (Exception e) {
            Log.w(TAG, "ad_impression not logged: " + e.getMessage());
        }
    }
}
