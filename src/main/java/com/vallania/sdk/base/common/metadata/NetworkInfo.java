/*
 * Bundles the per-process facts a request carries: an app config, the device metadata, a device
 * profile and a DeviceInfo, all created with the object. It also has methods that query the system
 * on each call. The network and carrier methods fetch the application Context from
 * AppContextHolder and ask the matching system service. They turn every failure — a missing
 * context, a missing service or a thrown exception — into "", null, -1 or 0 rather than an
 * exception. One shared instance is reached through DeviceInfo2.
 */
package com.vallania.sdk.base.common.metadata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;

import com.vallania.sdk.base.common.AppContextHolder;

/**
 * The device and app facts requests carry: the app key, the device metadata and profile, and the
 * current network (type, state and carrier, read from the system services).
 */
public class NetworkInfo {
    public final AppConfig appConfig = new AppConfig();
    /**
     * Refers to the same DeviceMetadata.defaults object; assigning another one here affects only
     * this NetworkInfo.
     */
    public DeviceMetadata metadata = DeviceMetadata.defaults;
    public final DeviceProfile deviceProfile = new DeviceProfile();

    public static class AppConfig {
        /**
         * Volatile, so a key set on one thread is seen by request code on others; it stays empty
         * until set.
         */
        public volatile String appKey = "";
    }

    public final DeviceInfo deviceInfo = new DeviceInfo();

    public static class DeviceProfile {
        public String versionString = "";
        public String metaInfo = "";
        public boolean behaviorTag;
        /** "phone" or "tablet" (smallest width of 600 dp and more). */
        public String deviceType = android.content.res.Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
        public String syncAppId = "";
    }

    /** The operator's MCC and MNC ("" when unknown). */
    public static String getCarrierCode() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The result is a three-digit MCC followed by a two- or three-digit MNC; a null from
            // the service becomes "".
            String code = manager == null ? null : manager.getNetworkOperator();
            return code == null ? "" : code;
        } catch (Throwable t) {
            return "";
        }
    }

    public String getAppKey() {
        return appConfig.appKey;
    }

    /**
     * Returns the network that ConnectivityManager reports as active, or null when there is no
     * context, no service or no active network, or when the call throws.
     */
    @SuppressWarnings("deprecation")
    public android.net.NetworkInfo activeNetwork() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return null;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    /** The active network's type (ConnectivityManager.TYPE_*), -1 with none. */
    @SuppressWarnings("deprecation")
    public int getNetworkType() {
        android.net.NetworkInfo info = activeNetwork();
        // With no active network this gives -1, which matches none of the ConnectivityManager type
        // constants (for example, TYPE_MOBILE is 0 and TYPE_WIFI is 1).
        return info == null ? -1 : info.getType();
    }

    /** 1 when the active network is connected, else 0. */
    @SuppressWarnings("deprecation")
    public int getConnectionState() {
        android.net.NetworkInfo info = activeNetwork();
        // Only CONNECTED counts; CONNECTING, SUSPENDED or no network at all give 0.
        return info != null && info.getState() == State.CONNECTED ? 1 : 0;
    }

    /**
     * Returns the operator's display name, or "" when there is no context or service, when the
     * name is null or when the lookup throws.
     */
    public String getCarrierName() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) return "";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = manager == null ? null : manager.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Throwable t) {
            return "";
        }
    }
}
