package com.cleversolutions.ads;

import androidx.annotation.NonNull;

import com.velvovik.sdk.a_2;

/**
 * Told when a banner's or a native ad's impression is reached (its revenue known), with what is
 * known about the ad.
 */
public interface AdImpressionListener {
    void onAdImpression(@NonNull a_2 ad);
}
