/*
 * Holds process-wide ad options. Debug mode and audience can be changed, while the remaining
 * getters return fixed values. After attachContext it keeps a context, which getAdditionalConsent
 * uses to read the Additional Consent string from default shared preferences; before that call the
 * lookup reports unknown.
 */
package com.cleversolutions.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

/**
 * Global ad settings, shared by every manager (CAS.settings).
 */
public final class AdsSettings {
    /** Loading mode in which ads load only when the app asks. */
    public static final int LOADING_MODE_MANUAL = 5;
    /** Audience not known to be children or not. */
    public static final int AUDIENCE_UNDEFINED = 0;

    /**
     * Volatile, so a write on one thread is seen by readers on other threads without locking.
     */
    private volatile boolean debugMode;
    private volatile int taggedAudience = AUDIENCE_UNDEFINED;
    @Nullable
    private Context appContext;

    public boolean getDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** 0 undefined, 1 children, 2 not children. */
    public int getTaggedAudience() {
        return taggedAudience;
    }

    public void setTaggedAudience(int audience) {
        this.taggedAudience = audience;
    }

    /** Ads load automatically, at once and after each show. */
    public int getLoadingMode() {
        return 2;
    }

    public boolean getMutedAdSounds() {
        return false;
    }

    /** Seconds between banner refreshes. */
    public int getBannerRefreshInterval() {
        return 30;
    }

    /** Seconds that must pass between two interstitial impressions; 0 is no limit. */
    public int getInterstitialInterval() {
        return 0;
    }

    public boolean getAllowInterstitialAdsWhenVideoCostAreLower() {
        return false;
    }

    @NonNull
    public Set<String> getTestDeviceIDs() {
        return Collections.emptySet();
    }

    /** Called by the SDK with the application once a manager is built. */
    public void attachContext(@NonNull Context context) {
        // Keeps the application context when there is one, so an Activity passed in is not the
        // context retained. Falls back to the given context when getApplicationContext returns
        // null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The user's choice for an ad technology provider of Google's Additional Consent string
     * (IABTCF_AddtlConsent): 1 consented, 2 not consented, 0 unknown (no string stored yet).
     */
    public int getAdditionalConsent(int providerId) {
        Context context = appContext;
        // Before attachContext there is no preference store to read, so the answer is 0, unknown.
        if (context == null) return 0;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String value = preferences.getString("IABTCF_AddtlConsent", null);
        if (value == null || value.isEmpty()) return 0;
        // "1~1.35.41" lists the consented ids; version 2 adds "~dv.2.7" for disclosed ones.
        String[] parts = value.split("~");
        // A string without '~' has no consented list, so every provider counts as not consented.
        if (parts.length < 2) return 2;
        String id = String.valueOf(providerId);
        // split takes a regex, hence the escaped dot. Example: '1~1.35.41' with id 35 splits into
        // 1, 35 and 41 and returns 1, while id 7 returns 2. Only the second part is read.
        for (String consented : parts[1].split("\\.")) {
            if (consented.equals(id)) return 1;
        }
        return 2;
    }
}
