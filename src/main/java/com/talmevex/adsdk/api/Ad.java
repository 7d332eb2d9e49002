/*
 * Gives the app one handle for any served ad. The default bodies describe an ad that never expires
 * and has no creative id, no bid and nothing to release, so each format overrides only what
 * applies to it.
 */
package com.talmevex.adsdk.api;

/**
 * An ad the app loads and shows.
 */
public interface Ad {
    /** Whether the served ad is past its expiry. */
    default boolean hasExpired() {
        return false;
    }

    /** The creative of the served ad, if the server named it. */
    default String getCreativeId() {
        return null;
    }

    /** The bid of an ad served as a bid, else null. */
    default AdBid getBid() {
        return null;
    }

    /** Releases the ad's views and resources. */
    default void destroy() {
    }
}
