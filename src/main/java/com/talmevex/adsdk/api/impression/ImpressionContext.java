/*
 * Pairs the request and the served ad that an impression belongs to. Both are fixed at
 * construction.
 */
package com.talmevex.adsdk.api.impression;

import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.core.Ad2;

/**
 * The request and served ad an impression belongs to.
 */
public class ImpressionContext {
    public final AdRequest2 request;
    private final Ad2 ad;

    public ImpressionContext(AdRequest2 request, Ad2 ad) {
        this.request = request;
        this.ad = ad;
    }

    public Ad2 getAd() {
        return ad;
    }
}
