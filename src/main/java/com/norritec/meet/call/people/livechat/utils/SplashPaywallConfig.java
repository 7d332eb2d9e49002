/*
 * Holds the three paywall values as static fields that applyFrom overwrites from Remote Config.
 * Screens read the fields directly, so they keep their defaults until applyFrom runs.
 * isRemoteReady tells whether that has happened.
 */
package com.norritec.meet.call.people.livechat.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The splash paywall flags from Remote Config: whether a guest sees a paywall after the splash,
 * whether it is the splash paywall screen, and which plan it offers ("Weekly" or "Monthly").
 */
public final class SplashPaywallConfig {
    public static final String RC_IS_PAYWALL = "IsPaywall";
    public static final String RC_SHOW_SPLASH_PAYWALL = "IsShowSplashPaywall";
    public static final String RC_SPLASH_PLAN = "SplashPlan";

    /**
     * Defaults in force before applyFrom runs; volatile so a value written on one thread is seen
     * by the others.
     */
    public static volatile boolean isPaywall = true;
    public static volatile boolean isShowSplashPaywall = false;
    public static volatile String splashPlan = "Monthly";
    /** True once the values come from an activated Remote Config or its defaults. */
    public static volatile boolean isRemoteReady = false;

    private SplashPaywallConfig() {
    }

    public static void applyFrom(FirebaseRemoteConfig rc) {
        isPaywall = rc.getBoolean(RC_IS_PAYWALL);
        isShowSplashPaywall = rc.getBoolean(RC_SHOW_SPLASH_PAYWALL);
        String plan = rc.getString(RC_SPLASH_PLAN);
        // Anything other than "Weekly", ignoring case and spaces, becomes "Monthly". For example "
        // weekly " gives "Weekly", while an empty or unknown value gives "Monthly".
        splashPlan = "Weekly".equalsIgnoreCase(plan == null ? "" : plan.trim()) ? "Weekly" : "Monthly";
        // Defaults alone don't make the config ready: a fetch must have succeeded.
        if (rc.getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS) {
            isRemoteReady = true;
        }
    }

    /**
     * Marks the values ready without a successful fetch, keeping whatever values the fields hold.
     */
    public static void markRemoteReadyWithDefaults() {
        isRemoteReady = true;
    }
}
