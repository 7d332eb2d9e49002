/*
 * Static entry point that holds the SDK-wide AdsSettings and TargetingOptions and the last manager
 * built. The settings and targeting objects are created once with the class and shared by every
 * manager. buildManager returns a new builder on each call. The builder's with* methods collect
 * options and return the builder for chaining, and build or an initialize overload produces the
 * MediationManager.
 */
package com.cleversolutions.ads.android;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.AdType;
import com.cleversolutions.ads.AdsSettings;
import com.cleversolutions.ads.ConsentFlow;
import com.cleversolutions.ads.InitializationListener;
import com.cleversolutions.ads.MediationManager;
import com.cleversolutions.ads.TargetingOptions;
import com.velvovik.internal.mediation.CASManagerBuilder;
import com.velvovik.mediation.ContextService;

/**
 * Entry point of the ads SDK: global settings and targeting, and the builder of managers.
 */
public final class CAS {
    /** Global settings of every manager. */
    @NonNull
    public static final AdsSettings settings = new AdsSettings();

    /** What the app tells the networks about its user. */
    @NonNull
    public static final TargetingOptions targetingOptions = new TargetingOptions();

    /** The last manager built; null before the first build. */
    @Nullable
    public static volatile MediationManager manager;

    /**
     * Private, so CAS is used only through its static members.
     */
    private CAS() {
    }

    /** A builder of a manager; build(context) starts its initialization. */
    @NonNull
    public static ManagerBuilder buildManager() {
        // Each call creates a separate builder, so options set on one never reach another.
        return new CASManagerBuilder();
    }

    @NonNull
    public static TargetingOptions getTargetingOptions() {
        // Returns the same instance as the targetingOptions field.
        return targetingOptions;
    }

    @NonNull
    public static String getSDKVersion() {
        return "4.1.0";
    }

    /** Collects the options of a manager; each with* call returns the builder. */
    public interface ManagerBuilder {
        /**
         * build takes a Context; the three initialize overloads take an Activity, a Context or a
         * ContextService, and each returns the manager.
         */
        @NonNull
        MediationManager build(@NonNull Context context);

        @NonNull
        MediationManager initialize(@NonNull Activity activity);

        @NonNull
        MediationManager initialize(@NonNull Context context);

        @NonNull
        MediationManager initialize(@NonNull ContextService contextService);

        @NonNull
        ManagerBuilder withAdTypes(@NonNull AdType... adTypes);

        @NonNull
        ManagerBuilder withCasId(@NonNull String casId);

        @NonNull
        ManagerBuilder withManagerId(@NonNull String managerId);

        @NonNull
        ManagerBuilder withMediationExtras(@NonNull String key, @NonNull String value);

        @NonNull
        ManagerBuilder withTestAdMode(boolean testAdMode);

        /**
         * Takes an enabled-types mask of AdType.toFlag bits; for example, Banner with Rewarded is
         * 1 | 4 = 5.
         */
        @NonNull
        ManagerBuilder withEnabledAdTypes(int enabledAdTypes);

        /**
         * The listener receives the InitialConfiguration when initialization finishes.
         */
        @NonNull
        ManagerBuilder withCompletionListener(@NonNull InitializationListener listener);

        @NonNull
        ManagerBuilder withFramework(@NonNull String name, @NonNull String version);

        @NonNull
        ManagerBuilder withUserID(@NonNull String userID);

        @NonNull
        ManagerBuilder withConsentFlow(@NonNull ConsentFlow flow);
    }
}
