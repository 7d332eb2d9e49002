package com.velvovik.internal.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.sdk.AdFormat;

/** What an ad reported from outside the SDK tells about itself: its source, unit, creative and price. */
public interface AdInfo2 {
    /** "custom", or the tag of the mediation that filled the ad. */
    @NonNull
    String getSourceTag();

    /** The name of the network that filled the ad. */
    @NonNull
    String getSource();

    int getSourceId();

    @Nullable
    String getBidId();

    @NonNull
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
