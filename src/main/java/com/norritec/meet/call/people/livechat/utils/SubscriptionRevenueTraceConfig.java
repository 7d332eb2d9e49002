package com.norritec.meet.call.people.livechat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Firebase Remote Config–driven revenue trace settings for subscription paywall experiments.
 *
 * <p>The first experiment assignment is persisted to SharedPreferences so that every
 * {@link SubscriptionAnalytics} event carries the same experiment params.
 *
 * <p>Remote Config keys:
 * <ul>
 *   <li>{@value #RC_REVENUE_TRACE_ENABLED} — master on/off for {@code sub_*} events</li>
 *   <li>{@value #RC_TRACKED_EVENTS} — comma-separated whitelist; empty = default revenue events</li>
 *   <li>{@value #RC_EXPERIMENT_NAME} — experiment label on every event</li>
 * </ul>
 *
 * <p>This class does not fetch Remote Config; {@link #applyFrom} reads the currently active values.
 */
public final class SubscriptionRevenueTraceConfig {

    private static final String TAG = "SubRevenueTrace";
    private static final String PREF_NAME = "sub_revenue_experiment";
    private static final String PREF_CAPTURED = "captured";
    private static final String PREF_ASSIGNED_PLAN = "assigned_plan";
    private static final String PREF_ASSIGNED_SPLASH_PAYWALL = "assigned_splash_paywall";
    private static final String PREF_ASSIGNED_EXPERIMENT = "assigned_experiment";

    /** Remote Config key: master switch for revenue trace events. */
    public static final String RC_REVENUE_TRACE_ENABLED = "sub_revenue_trace_enabled";

    /** Remote Config key: comma-separated whitelist; empty/absent = {@link #DEFAULT_REVENUE_EVENTS}. */
    public static final String RC_TRACKED_EVENTS = "sub_tracked_events";

    /** Remote Config key: experiment name string; blank falls back to {@code new_paywall_testing}. */
    public static final String RC_EXPERIMENT_NAME = "sub_experiment_name";

    /** Events tracked when the Remote Config whitelist is blank. */
    private static final Set<String> DEFAULT_REVENUE_EVENTS = new HashSet<>(Arrays.asList(
            SubscriptionAnalytics.EVENT_SCREEN_VIEW,
            SubscriptionAnalytics.EVENT_CTA_CLICKED,
            SubscriptionAnalytics.EVENT_FLOW_STARTED,
            SubscriptionAnalytics.EVENT_PURCHASE_SUCCESS,
            SubscriptionAnalytics.EVENT_PURCHASE_CANCELLED,
            SubscriptionAnalytics.EVENT_PURCHASE_FAILED
    ));

    private SubscriptionRevenueTraceConfig() {
    }

    /** Master on/off for all {@code sub_*} revenue-trace events. */
    public static volatile boolean revenueTraceEnabled = true;

    /** Active experiment name attached to all revenue-trace events. */
    public static volatile String experimentName = "new_paywall_testing";

    /** Null means log all {@code sub_*} events (still subject to {@link #revenueTraceEnabled}). */
    private static volatile Set<String> trackedEvents = null;

    /**
     * Reads the experiment values from Remote Config and captures the first assignment.
     *
     * @param context any context; its application context is used
     * @param rc      active Remote Config instance
     */
    public static void applyFrom(Context context, FirebaseRemoteConfig rc) {
        // The splash paywall values are refreshed first, because the capture below reads them.
        SplashPaywallConfig.applyFrom(rc);
        revenueTraceEnabled = rc.getBoolean(RC_REVENUE_TRACE_ENABLED);
        String rawExperiment = rc.getString(RC_EXPERIMENT_NAME);
        // A null or blank key falls back to the default name. Otherwise surrounding whitespace is
        // trimmed, so " exp1 " becomes "exp1".
        experimentName = rawExperiment == null || rawExperiment.trim().isEmpty()
                ? "new_paywall_testing"
                : rawExperiment.trim();
        trackedEvents = parseTrackedEvents(rc.getString(RC_TRACKED_EVENTS));
        // The capture runs after all fields are updated, so the first persisted assignment sees
        // this call's values.
        captureAssignmentIfNeeded(context.getApplicationContext());
        Log.d(TAG, "RC applied traceEnabled=" + revenueTraceEnabled
                + " experiment=" + experimentName
                + " tracked=" + (trackedEvents == null ? "ALL" : trackedEvents));
    }

    /**
     * Attach experiment params to every revenue-trace event (assigned at first capture, stable in prefs).
     */
    public static void attachExperimentParams(Context context, Bundle bundle) {
        // While the trace is off, only purchase success is logged, and it carries no experiment
        // params.
        if (!revenueTraceEnabled) {
            return;
        }
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Each stored value defaults to the live value until the first capture has been written.
        String assignedExperiment = prefs.getString(PREF_ASSIGNED_EXPERIMENT, experimentName);
        String assignedPlan = prefs.getString(PREF_ASSIGNED_PLAN, SplashPaywallConfig.splashPlan);
        boolean assignedSplashPaywall = prefs.getBoolean(PREF_ASSIGNED_SPLASH_PAYWALL,
                SplashPaywallConfig.isShowSplashPaywall);

        bundle.putString(SubscriptionAnalytics.PARAM_EXPERIMENT_NAME, assignedExperiment);
        bundle.putString(SubscriptionAnalytics.PARAM_RC_PLAN_VARIANT, normalizePlanToken(assignedPlan));
        bundle.putBoolean(SubscriptionAnalytics.PARAM_RC_SPLASH_PAYWALL, assignedSplashPaywall);
        // The experiment group mirrors the assigned plan variant. rc_plan_live uses the current
        // plan, which may differ from the stored one.
        bundle.putString(SubscriptionAnalytics.PARAM_EXPERIMENT_GROUP, normalizePlanToken(assignedPlan));
        bundle.putString(SubscriptionAnalytics.PARAM_RC_PLAN_LIVE, normalizePlanToken(SplashPaywallConfig.splashPlan));
    }

    /**
     * Runs at most once per install, guarded by the "captured" flag. Later config changes never
     * overwrite the stored assignment or the user properties.
     */
    private static void captureAssignmentIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(PREF_CAPTURED, false)) {
            return;
        }

        String plan = SplashPaywallConfig.splashPlan;
        boolean splashPaywall = SplashPaywallConfig.isShowSplashPaywall;
        String experiment = experimentName;

        // apply() writes asynchronously, so an immediate re-read in the same process still sees
        // the in-memory values.
        prefs.edit()
                .putBoolean(PREF_CAPTURED, true)
                .putString(PREF_ASSIGNED_EXPERIMENT, experiment)
                .putString(PREF_ASSIGNED_PLAN, plan)
                .putBoolean(PREF_ASSIGNED_SPLASH_PAYWALL, splashPaywall)
                .apply();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setUserProperty("sub_experiment_name", experiment);
        analytics.setUserProperty("sub_experiment_plan", normalizePlanToken(plan));
        analytics.setUserProperty("sub_splash_paywall", splashPaywall ? "shown" : "skipped");

        Log.d(TAG, "Captured experiment assignment: " + experiment
                + " plan=" + plan
                + " splashPaywall=" + splashPaywall);
    }

    /** Applies the current values of the default Remote Config instance. */
    public static void ensureLoaded(Context context) {
        applyFrom(context, FirebaseRemoteConfig.getInstance());
    }

    /**
     * Marks the splash paywall defaults as ready and captures the assignment prefs.
     */
    public static void markRemoteReadyWithDefaults(Context context) {
        SplashPaywallConfig.markRemoteReadyWithDefaults();
        captureAssignmentIfNeeded(context.getApplicationContext());
    }

    private static String normalizePlanToken(String plan) {
        if (plan == null) {
            return "monthly";
        }
        if ("Weekly".equalsIgnoreCase(plan)) {
            return "weekly";
        }
        return "monthly";
    }

    /**
     * Tokens are trimmed and lowercased, so " SUB_CTA_CLICKED ," becomes {"sub_cta_clicked"}.
     * Blank input, or input containing only commas, gives the default set, so this never returns
     * null.
     */
    private static Set<String> parseTrackedEvents(String csv) {
        if (csv == null || csv.trim().isEmpty()) {
            return new HashSet<>(DEFAULT_REVENUE_EVENTS);
        }
        Set<String> out = new HashSet<>();
        for (String part : csv.split(",")) {
            String token = part.trim().toLowerCase(Locale.US);
            if (!token.isEmpty()) {
                out.add(token);
            }
        }
        return out.isEmpty() ? new HashSet<>(DEFAULT_REVENUE_EVENTS) : out;
    }

    /** @return whether {@code eventName} should be sent to Analytics under current RC flags */
    public static boolean shouldLogEvent(String eventName) {
        // Purchase success is still reported even with the master switch off.
        if (!revenueTraceEnabled) {
            return SubscriptionAnalytics.EVENT_PURCHASE_SUCCESS.equals(eventName);
        }
        Set<String> tracked = trackedEvents;
        // A null or empty set means every event passes. parseTrackedEvents never returns an empty
        // set, so null arises only before the first applyFrom.
        if (tracked == null || tracked.isEmpty()) {
            return true;
        }
        return tracked.contains(eventName);
    }

}
