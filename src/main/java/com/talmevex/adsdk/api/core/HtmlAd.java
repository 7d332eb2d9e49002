/*
 * Adds the declared creative size and a preload flag to a served ad.
 */
package com.talmevex.adsdk.api.core;

/**
 * A served HTML ad.
 */
public interface HtmlAd extends Ad2 {
    CreativeSize getCreativeSize();

    boolean isPreload();

    /**
     * The HTML creative's declared size.
     */
    interface CreativeSize {
        int getWidth();

        int getHeight();
    }
}
