/*
 * Builds Firebase Analytics events for the subscription paywall funnel and sends them through a
 * single gate. Each public log method starts from baseBundle, which first reloads
 * SubscriptionRevenueTraceConfig from the default Remote Config instance and then fills in the
 * screen name and a normalized plan. The method then adds its own params and hands the bundle to
 * log. log asks the config whether the event passes its filter, attaches the experiment params and
 * sends the event. Exceptions raised while attaching or sending are caught and logged.
 */
package com.norritec.meet.call.people.livechat.utils;

import A1.a_2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.sq;

/**
 * Subscription paywall funnel events logged to Firebase Analytics.
 * Event filtering and experiment params come from {@link SubscriptionRevenueTraceConfig}.
 */
public final class SubscriptionAnalytics {

    private static final String TAG = "SubAnalytics";

    /**
     * Screen names callers may pass as screenName. The methods accept any string.
     */
    public static final String SCREEN_APP_PURCHASE = "app_purchase";
    public static final String SCREEN_PURCHASE_SPLASH = "purchase_splash";

    /**
     * Event names. shouldLogEvent matches them exactly against the tracked set, and that set is
     * lower-cased when parsed from Remote Config. These names must stay lower case or a
     * whitelisted event would be filtered out.
     */
    public static final String EVENT_SCREEN_VIEW = "sub_screen_view";
    public static final String EVENT_PLAN_SELECTED = "sub_plan_selected";
    public static final String EVENT_CTA_CLICKED = "sub_cta_clicked";
    public static final String EVENT_FLOW_STARTED = "sub_flow_started";
    public static final String EVENT_PURCHASE_SUCCESS = "sub_purchase_success";
    public static final String EVENT_PURCHASE_CANCELLED = "sub_purchase_cancelled";
    public static final String EVENT_PURCHASE_FAILED = "sub_purchase_failed";
    public static final String EVENT_PURCHASE_PENDING = "sub_purchase_pending";
    public static final String EVENT_SCREEN_CLOSED = "sub_screen_closed";
    public static final String EVENT_MANAGE_SUBSCRIPTION = "sub_manage_subscription";
    public static final String EVENT_ALREADY_SUBSCRIBED = "sub_already_subscribed";

    /**
     * Keys for the bundle. The experiment and rc_ keys are filled by
     * SubscriptionRevenueTraceConfig.attachExperimentParams, not by this class.
     */
    public static final String PARAM_SCREEN_NAME = "screen_name";
    public static final String PARAM_PLAN = "plan";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_BILLING_CODE = "billing_code";
    public static final String PARAM_ERROR_MESSAGE = "error_message";
    public static final String PARAM_HAS_TRIAL = "has_trial";
    public static final String PARAM_IS_PREMIUM = "is_premium";
    public static final String PARAM_ENTRY_SOURCE = "entry_source";

    public static final String PARAM_EXPERIMENT_NAME = "experiment_name";
    public static final String PARAM_EXPERIMENT_GROUP = "experiment_group";
    public static final String PARAM_RC_PLAN_VARIANT = "rc_plan_variant";
    public static final String PARAM_RC_SPLASH_PAYWALL = "rc_splash_paywall";
    public static final String PARAM_RC_PLAN_LIVE = "rc_plan_live";

    /**
     * The only two values normalizePlan can return.
     */
    public static final String PLAN_WEEKLY = "weekly";
    public static final String PLAN_MONTHLY = "monthly";

    public static final String PRODUCT_ID = "meeto_pro";

    private SubscriptionAnalytics() {
    }

    /**
     * Runs ensureLoaded on every event. That re-reads Remote Config, replaces the tracked-event
     * set and may capture the first experiment assignment. It must run before log so the filter
     * and the attached params reflect current values.
     */
    private static Bundle baseBundle(Context context, String screenName, String plan) {
        SubscriptionRevenueTraceConfig.ensureLoaded(context);
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SCREEN_NAME, screenName);
        bundle.putString(PARAM_PLAN, normalizePlan(plan));
        return bundle;
    }

    /**
     * Used only for the debug line. The trailing ", " is cut when at least one key was appended:
     * "{a=1, b=2, " loses two characters and becomes "{a=1, b=2}". An empty bundle leaves just "{"
     * at length 1, so nothing is cut and the result is "{}".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            sb.append(key).append("=").append(bundle.get(key)).append(", ");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 2);
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * A filtered-out event returns before any params are attached. When tracing is disabled, only
     * sub_purchase_success passes, and attachExperimentParams returns early, so that event is sent
     * without experiment params.
     */
    private static void log(Context context, String eventName, Bundle bundle) {
        if (!SubscriptionRevenueTraceConfig.shouldLogEvent(eventName)) {
            Log.d(TAG, "skipped (RC filter): " + eventName);
            return;
        }
        try {
            SubscriptionRevenueTraceConfig.attachExperimentParams(context, bundle);
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
            Log.d(TAG, eventName + " " + bundleToString(bundle));
        } catch (Exception e) {
            // Failures while attaching params or sending are logged under TAG with the event name
            // and are not rethrown. Exceptions from baseBundle or the filter are not covered,
            // because those run outside this try.
            sq.D(e, a_2.t("Failed to log ", eventName, ": "), TAG);
        }
    }

    public static void logAlreadySubscribed(Context context, String screenName, String plan) {
        Bundle bundle = baseBundle(context, screenName, plan);
        log(context, EVENT_ALREADY_SUBSCRIBED, bundle);
    }

    public static void logCtaClicked(Context context, String screenName, String plan, boolean hasTrial) {
        Bundle bundle = baseBundle(context, screenName, plan);
        bundle.putBoolean(PARAM_HAS_TRIAL, hasTrial);
        log(context, EVENT_CTA_CLICKED, bundle);
    }

    public static void logFlowStarted(Context context, String screenName, String plan, String productId, int billingCode) {
        Bundle bundle = baseBundle(context, screenName, plan);
        bundle.putString(PARAM_PRODUCT_ID, productId);
        bundle.putInt(PARAM_BILLING_CODE, billingCode);
        log(context, EVENT_FLOW_STARTED, bundle);
    }

    public static void logManageSubscription(Context context, String screenName, String plan) {
        Bundle bundle = baseBundle(context, screenName, plan);
        log(context, EVENT_MANAGE_SUBSCRIPTION, bundle);
    }

    public static void logPlanSelected(Context context, String screenName, String plan) {
        Bundle bundle = baseBundle(context, screenName, plan);
        log(context, EVENT_PLAN_SELECTED, bundle);
    }

    public static void logPurchaseCancelled(Context context, String screenName, String plan) {
        Bundle bundle = baseBundle(context, screenName, plan);
        log(context, EVENT_PURCHASE_CANCELLED, bundle);
    }

    /**
     * billing_code is always recorded. error_message is left out entirely when null instead of
     * being stored as null.
     */
    public static void logPurchaseFailed(Context context, String screenName, String plan, int billingCode, String errorMessage) {
        Bundle bundle = baseBundle(context, screenName, plan);
        bundle.putInt(PARAM_BILLING_CODE, billingCode);
        if (errorMessage != null) {
            bundle.putString(PARAM_ERROR_MESSAGE, errorMessage);
        }
        log(context, EVENT_PURCHASE_FAILED, bundle);
    }

    public static void logPurchasePending(Context context, String screenName, String plan) {
        Bundle bundle = baseBundle(context, screenName, plan);
        log(context, EVENT_PURCHASE_PENDING, bundle);
    }

    public static void logPurchaseSuccess(Context context, String screenName, String plan, String productId) {
        Bundle bundle = baseBundle(context, screenName, plan);
        bundle.putString(PARAM_PRODUCT_ID, productId);
        log(context, EVENT_PURCHASE_SUCCESS, bundle);
    }

    public static void logScreenClosed(Context context, String screenName, String plan) {
        Bundle bundle = baseBundle(context, screenName, plan);
        log(context, EVENT_SCREEN_CLOSED, bundle);
    }

    /**
     * entry_source is added only when non-null and non-empty, while is_premium is always present.
     */
    public static void logScreenView(Context context, String screenName, String plan, String entrySource, boolean isPremium) {
        Bundle bundle = baseBundle(context, screenName, plan);
        if (entrySource != null && !entrySource.isEmpty()) {
            bundle.putString(PARAM_ENTRY_SOURCE, entrySource);
        }
        bundle.putBoolean(PARAM_IS_PREMIUM, isPremium);
        log(context, EVENT_SCREEN_VIEW, bundle);
    }

    /**
     * Matches "Weekly" only, ignoring case, so "WEEKLY" or "weekly" give weekly. Null, "",
     * "Monthly" or any other text give monthly.
     */
    public static String normalizePlan(String plan) {
        if (plan == null) {
            return PLAN_MONTHLY;
        }
        if ("Weekly".equalsIgnoreCase(plan)) {
            return PLAN_WEEKLY;
        }
        return PLAN_MONTHLY;
    }
}
