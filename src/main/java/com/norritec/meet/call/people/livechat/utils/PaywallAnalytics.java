/*
 * Sends paywall funnel events to Firebase Analytics and mirrors each one to logcat. Every event
 * carries plan_type, normalised to exactly Weekly or Monthly. The tap and success events also
 * attach a fixed price and duration chosen by the same weekly test, and the tap event adds a
 * per-day price as well.
 */
package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Paywall / IAP funnel events for Firebase Analytics (GA4).
 */
public final class PaywallAnalytics {

    private static final String TAG = "PaywallAnalytics";

    public static final String PARAM_PLAN_TYPE = "plan_type";
    public static final String PARAM_PLAN_PRICE = "plan_price";
    public static final String PARAM_PLAN_DURATION = "plan_duration";
    public static final String PARAM_PLAN_PRICE_PER_DAY = "plan_price_per_day";

    public static final String EVENT_VIEWED = "paywall_viewed";
    public static final String EVENT_PURCHASE_TAPPED = "paywall_purchase_tapped";
    public static final String EVENT_PURCHASE_SUCCESS = "paywall_purchase_success";
    public static final String EVENT_PURCHASE_FAILED = "paywall_purchase_failed";
    public static final String EVENT_SKIPPED = "paywall_skipped";

    private PaywallAnalytics() {
    }

    public static void logViewed(Context context, String defaultPlan) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLAN_TYPE, normalizePlan(defaultPlan));
        log(context, EVENT_VIEWED, params);
    }

    public static void logPurchaseTapped(Context context, String plan) {
        // Delegates to planParams, so the tap event carries all four parameters.
        log(context, EVENT_PURCHASE_TAPPED, planParams(plan));
    }

    public static void logPurchaseSuccess(Context context, String plan) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLAN_TYPE, normalizePlan(plan));
        // Success sends price and duration but no per-day price, unlike the tap event.
        params.putString(PARAM_PLAN_PRICE, isWeekly(plan) ? "400" : "800");
        params.putString(PARAM_PLAN_DURATION, isWeekly(plan) ? "7" : "30");
        log(context, EVENT_PURCHASE_SUCCESS, params);
    }

    public static void logPurchaseFailed(Context context, String plan) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLAN_TYPE, normalizePlan(plan));
        log(context, EVENT_PURCHASE_FAILED, params);
    }

    public static void logSkipped(Context context, String plan) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLAN_TYPE, normalizePlan(plan));
        log(context, EVENT_SKIPPED, params);
    }

    private static Bundle planParams(String plan) {
        Bundle params = new Bundle();
        params.putString(PARAM_PLAN_TYPE, normalizePlan(plan));
        // Only a case-insensitive match on Weekly selects the weekly figures; null or any other
        // text takes the monthly branch.
        if (isWeekly(plan)) {
            params.putString(PARAM_PLAN_PRICE, "400");
            params.putString(PARAM_PLAN_DURATION, "7");
            // The per-day price is the price divided by the days, rounded to two places: 400 / 7 =
            // 57.14.
            params.putString(PARAM_PLAN_PRICE_PER_DAY, "57.14");
        } else {
            params.putString(PARAM_PLAN_PRICE, "800");
            params.putString(PARAM_PLAN_DURATION, "30");
            // 800 / 30 = 26.67 after rounding.
            params.putString(PARAM_PLAN_PRICE_PER_DAY, "26.67");
        }
        return params;
    }

    private static boolean isWeekly(String plan) {
        return plan != null && plan.equalsIgnoreCase("Weekly");
    }

    private static String normalizePlan(String plan) {
        // Anything not weekly, including null, is reported as Monthly.
        return isWeekly(plan) ? "Weekly" : "Monthly";
    }

    private static void log(Context context, String event, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
        // Reads plan_type back from the bundle, which every caller here sets before logging.
        Log.d(TAG, event + " plan=" + params.getString(PARAM_PLAN_TYPE));
    }
}
