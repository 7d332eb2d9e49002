// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK, R8 accessor a): there is no InMobi service here, so initialization fails at once.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void a(Context context, SdkInitializationListener listener, String accountId, JSONObject consent) {
        if (listener != null) {
            listener.onInitializationComplete(new Error("InMobi SDK is not available"));
        }
    }
}
