// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin SDK): the SDK instance of the application: its settings, ad service and initialization (which completes at once: there is no server to ask).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public static final String VERSION = "13.6.3";

    /** Told once the SDK is initialized. */
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    private static AppLovinSdk instance;

    private final Context context;
    /** The SDK's internal core. */
    public final com.applovin.impl.sdk.CoreSdk coreSdk = new com.applovin.impl.sdk.CoreSdk();
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinAdService adService = new AppLovinAdService();
    private volatile boolean initialized;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The application context of the instance, once one was made. */
    public static synchronized Context applicationContext() {
        return instance == null ? null : instance.context;
    }

    public Context getContext() {
        return context;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        // Set at once and without contacting any server here, before the listener runs; the
        // AppLovin SDK reports initialized only once its initialization completes.
        initialized = true;
        AppLovinSdkConfiguration config = new AppLovinSdkConfiguration(configuration);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSdkInitialized(config);
            }
        });
    }

    /** The mediation debugger has nothing to show without the SDK's mediated networks. */
    public void showMediationDebugger() {
    }
}
