package com.cleversolutions.ads;

import androidx.annotation.NonNull;

/**
 * Told when a banner's ad reaches an impression, with what is known about the ad.
 */
public interface AdImpressionListener {
    void onAdImpression(@NonNull AdStatusHandler ad);
}
