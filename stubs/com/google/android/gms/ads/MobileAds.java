// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads): starts the SDK, which has no server to reach here, and gives its version.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing here, unlike the real initialize.
     */
    public static void initialize(@NonNull Context context) {
    }

    @NonNull
    public static VersionInfo getVersion() {
        return new VersionInfo(25, 4, 0);
    }
}
