/*
 * The single method's argument is declared NonNull.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;

import com.velvovik.sdk.AdContentInfo;

/**
 * Told when a banner's or a native ad's impression is reached (its revenue known), with what is
 * known about the ad.
 */
public interface AdImpressionListener {
    void onAdImpression(@NonNull AdContentInfo ad);
}
