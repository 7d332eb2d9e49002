/*
 * Both methods name the ad type, but only a failure carries a message, and that message may be
 * null.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Told by a manager's onAdLoadEvent when one of its ads loads or fails to load.
 */
public interface AdLoadCallback {
    void onAdLoaded(@NonNull AdType type);

    void onAdFailedToLoad(@NonNull AdType type, @Nullable String error);
}
