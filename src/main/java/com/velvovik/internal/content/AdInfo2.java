/*
 * Read-only description of one ad for revenue reports. Source, source tag and format are never
 * null. Bid, unit, creative and placement may be null where nothing is known. The price comes with
 * its precision.
 */
package com.velvovik.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.sdk.AdFormat;

/**
 * What the SDK knows of an ad whose revenue it reports: its source, unit, creative, placement,
 * format and price.
 */
public interface AdInfo2 {
    /** "cas", or the tag of the mediation that filled the ad. */
    @NonNull
    String getSourceTag();

    /** The network's name. */
    @NonNull
    String getSource();

    int getSourceId();

    @Nullable
    String getBidId();

    @Nullable
    String getUnitId();

    @Nullable
    String getCreativeId();

    @Nullable
    String getPlacement();

    @NonNull
    AdFormat getFormat();

    /** 0 exact, 1 floor, 2 estimated. */
    int getRevenuePrecision();

    /** Price in USD per thousand impressions. */
    double getCpm();

    double getCostPerMille();
}
