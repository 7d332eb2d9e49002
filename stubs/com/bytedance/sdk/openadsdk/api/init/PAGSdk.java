// Stand-in for com.bytedance.sdk.openadsdk.api.init.PAGSdk (Pangle SDK): starts the SDK and collects its bidding token. With no ad server here, the start succeeds on the main looper and no token can be collected.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    private static volatile boolean initSuccess;

    private PAGSdk() {
    }

    /** The result of init. */
    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        // Ignores the config and never calls fail, unlike the SDK, which can report an init
        // failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static String getSDKVersion() {
        return "5.10.0";
    }

    public static void getBiddingToken(Context context, PAGBidCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onBiddingTokenFailed(new PAGBidError(-1, "No bidding token: no ad server")));
    }
}
