// Stand-in for com.ysocorp.ysonetwork.YsoNetwork (YSO Network SDK): the SDK's initialization state and its bid-only loads; no ad is ever served here, so a load fails with no fill and a show fails, each on the main looper.
package com.ysocorp.ysonetwork;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ysocorp.ysonetwork.enums.YNEnumInitializationStatus;

public final class YsoNetwork {
    /** The result of a load. */
    public interface ActionLoad {
        void onLoad();

        void onFail(String error);
    }

    /** The events of a show. */
    public interface ActionShow {
        void onDisplay();

        void onClick();

        void onClose(boolean display, boolean complete);

        void onFail(String error);
    }

    private static volatile boolean initialized;

    private YsoNetwork() {
    }

    public static YNEnumInitializationStatus initializationStatus() {
        return initialized ? YNEnumInitializationStatus.Initialized : YNEnumInitializationStatus.NotInitialized;
    }

    public static String getSdkVersion() {
        return "1.3.7";
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Application application) {
        // Only sets the flag. No SDK starts, so Initializing is never reported.
        initialized = true;
    }

    /** No signal without the network's SDK. */
    public static String getSignal() {
        return null;
    }

    public static void bannerLoad(Context context, String bidResponse, ActionLoad action) {
        // Every load fails with no fill, unlike the real SDK, which loads the ad from the bid
        // response.
        noFill(action);
    }

    public static void interstitialLoad(Context context, String bidResponse, ActionLoad action) {
        noFill(action);
    }

    public static void rewardedLoad(Context context, String bidResponse, ActionLoad action) {
        noFill(action);
    }

    public static void show(Activity activity, String bidResponse, ActionShow action) {
        // Always fails, even after a load; nothing is ever shown.
        new Handler(Looper.getMainLooper()).post(() -> action.onFail("No ad loaded"));
    }

    private static void noFill(ActionLoad action) {
        new Handler(Looper.getMainLooper()).post(() -> action.onFail("No fill"));
    }
}
