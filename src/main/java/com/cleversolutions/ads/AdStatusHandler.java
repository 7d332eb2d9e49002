/*
 * Read-only description of a shown ad, handed to listeners such as
 * AdViewListener.onAdViewPresented. It gives the ad type, network and version, identifiers, the
 * price and how exact it is, and session and lifetime totals.
 */
package com.cleversolutions.ads;

import androidx.annotation.Nullable;

/**
 * What is known about a shown ad: its type, network, revenue and identifiers.
 */
public interface AdStatusHandler {
    AdType getAdType();

    /** Revenue of a thousand impressions in USD. */
    double getCpm();

    /** 2 when the revenue is exact, 1 when it is the floor, 0 when it is undisclosed. */
    int getPriceAccuracy();

    String getNetwork();

    String getVersionInfo();

    @Nullable
    String getCreativeIdentifier();

    @Nullable
    String getIdentifier();

    /** Impressions shown in this session. */
    int getImpressionDepth();

    /** Revenue earned from all impressions so far, in USD. */
    double getLifetimeRevenue();
}
