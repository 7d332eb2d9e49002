// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK, R8 accessor a): starts the SDK for an account; there is no InMobi service here, so it starts with nothing to serve (loads answer no fill).
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    private static volatile boolean initialized;

    private InMobiSdk() {
    }

    public static String getVersion() {
        return "10.8.3";
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    /** Starts the SDK on the main looper and tells the listener (null error: started). */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> a(context, listener, accountId, consent));
    }

    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        if (accountId == null || accountId.isEmpty()) {
            if (listener != null) {
                listener.onInitializationComplete(new Error("Account id is empty"));
            }
            return;
        }
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete(null);
        }
    }
}
