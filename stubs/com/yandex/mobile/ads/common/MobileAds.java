// Stand-in for com.yandex.mobile.ads.common.MobileAds (Yandex Mobile Ads SDK): starts the SDK and takes the user's consent; there is no Yandex ad server here, so it starts with nothing to serve (loads answer no fill).
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static String getLibraryVersion() {
        return "7.9.0";
    }

    public static void initialize(Context context, InitializationListener listener) {
        // Posts completion without starting any SDK, unlike Yandex.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    /**
     * The consent is dropped here; Yandex keeps it.
     */
    public static void setUserConsent(boolean consent) {
    }
}
