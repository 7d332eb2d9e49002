/*
 * Adds the format and placement to the status the app receives about an ad.
 */
package com.velvovik.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.AdStatusHandler;

/**
 * What the app is told about a loaded or shown ad (a native ad's load and click callbacks, a
 * banner's impression): besides the status (network, revenue, unit), its format and placement.
 */
public interface AdContentInfo extends AdStatusHandler {
    @NonNull
    AdFormat getFormat();

    /**
     * Null when there is no placement.
     */
    @Nullable
    String getPlacement();
}
