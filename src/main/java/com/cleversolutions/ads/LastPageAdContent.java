/*
 * Immutable holder of the destination URL for the page after a full-screen ad; it is passed to
 * MediationManager.setLastPageAdContent.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;

/**
 * The page shown after a full-screen ad; it needs at least the URL the page leads to.
 */
public class LastPageAdContent {
    @NonNull
    private final String destinationURL;

    public LastPageAdContent(@NonNull String destinationURL) {
        this.destinationURL = destinationURL;
    }

    @NonNull
    public String getDestinationURL() {
        return destinationURL;
    }
}
