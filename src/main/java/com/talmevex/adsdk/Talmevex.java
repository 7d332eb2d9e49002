/*
 * Holds the SDK's process-wide state in static fields. initialize checks the config's app id,
 * stores the config and sets the flag, then posts the outcome to the listener on the main looper.
 * The listener therefore always hears back later, even when initialize runs on the main thread.
 * getInitConfig and isInitialized read what initialize stored, and the privacy setters keep the
 * app's last choice.
 */
package com.talmevex.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talmevex.adsdk.api.InitConfig;

/**
 * The SDK's entry: initialization with the app's id, and the privacy flags the app passes on.
 */
public final class Talmevex {
    /** Told once the SDK is initialized or why it could not be. */
    public interface InitListener {
        void onInitSuccess();

        void onInitFail(int code, String message);
    }

    private static final String SDK_VERSION_NAME = "1.2.0";

    /**
     * Volatile so a thread other than the one that called initialize sees the flag; the code only
     * ever sets it to true and never clears it.
     */
    private static volatile boolean initialized;
    private static InitConfig config;
    /**
     * Null until setGDPRFlag is first called; boxed, so an unset flag differs from false, and the
     * same holds for ccpaOptIn.
     */
    private static Boolean gdprConsent;
    private static Boolean ccpaOptIn;

    private Talmevex() {
    }

    public static String getSDKVersionName() {
        return SDK_VERSION_NAME;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Initializes the SDK for the app id; the listener hears the result on the main looper. */
    public static void initialize(Context context, InitConfig initConfig, InitListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String appId = initConfig == null ? null : initConfig.getAppId();
        // A null config, a null context or a null or empty app id all fail with code 1, and
        // nothing stored earlier changes.
        if (context == null || appId == null || appId.isEmpty()) {
            main.post(() -> listener.onInitFail(1, "Invalid app id"));
            return;
        }
        // The config is written before the volatile flag, so a thread that sees initialized as
        // true also sees this config; a later successful call replaces it.
        config = initConfig;
        initialized = true;
        main.post(listener::onInitSuccess);
    }

    public static InitConfig getInitConfig() {
        return config;
    }

    /** Whether the user consented under the GDPR. */
    public static void setGDPRFlag(Context context, boolean consent) {
        gdprConsent = consent;
    }

    /** Whether the sale of the user's data is allowed under the CCPA. */
    public static void setCCPAFlag(Context context, boolean optIn) {
        ccpaOptIn = optIn;
    }
}
