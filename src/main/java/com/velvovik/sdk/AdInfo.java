/*
 * Describes a loaded ad to the app: its source, the network's ids for unit, creative and bid, and
 * its placement and price.
 */
package com.velvovik.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** What the SDK tells about a loaded ad: its network, unit, creative, placement and price. */
public interface AdInfo extends AdContentInfo {
    /** "cas", or the tag of the mediation that filled the ad. */
    @NonNull
    String getSourceTag();

    /**
     * The id of the network that filled the ad.
     */
    int getSourceId();

    /** The network name and, for some exchange bids, the prefix of the bid's label. */
    @NonNull
    String getFullId();

    /**
     * Redeclared from AdContentInfo with the same contract.
     */
    @NonNull
    AdFormat getFormat();

    @Nullable
    String getUnitId();

    @Nullable
    String getCreativeId();

    @Nullable
    String getBidId();

    @Nullable
    String getPlacement();

    /** Price in USD per thousand impressions. */
    double getCostPerMille();

    /** 0 exact, 1 floor, 2 estimated. */
    int getRevenuePrecision();
}
