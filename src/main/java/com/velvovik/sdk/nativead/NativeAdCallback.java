/*
 * The base class for the app's listener. The load success and load failure hooks must be
 * implemented, while the show-failure and click hooks do nothing by default, so an app may leave
 * them out.
 */
package com.velvovik.sdk.nativead;

import androidx.annotation.NonNull;

import com.cleversolutions.ads.AdError;
import com.velvovik.sdk.AdContentInfo;

/**
 * Told about the native ads a loader requests: each loaded ad with what is known about it, or
 * the error that ended the load; then, per ad, a click or a failure to show it.
 */
public abstract class NativeAdCallback {

    public abstract void onNativeAdLoaded(@NonNull NativeAdContent ad, @NonNull AdContentInfo info);

    public abstract void onNativeAdFailedToLoad(@NonNull AdError error);

    public void onNativeAdFailedToShow(@NonNull NativeAdContent ad, @NonNull AdError error) {
    }

    public void onNativeAdClicked(@NonNull NativeAdContent ad, @NonNull AdContentInfo info) {
    }
}
