/*
 * Wraps an AdDetails with two fixed flags; getAdResponse reads through to the details, so it
 * returns the served ad the details were built with.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.response.AdResponse;

/**
 * A native ad shown as an interstitial: its details, the served ad, and whether it closes itself
 * and names its advertiser.
 */
public class InterstitialNativeAd implements Ad {
    public final AdDetails adDetails;
    private final boolean autoClose;
    private final boolean advertiserVisible;

    public InterstitialNativeAd(AdDetails adDetails, boolean autoClose, boolean advertiserVisible) {
        this.adDetails = adDetails;
        this.autoClose = autoClose;
        this.advertiserVisible = advertiserVisible;
    }

    public AdResponse getAdResponse() {
        // adDetails must not be null, since it is read here without a check.
        return adDetails.getVideoAd();
    }

    public boolean hasAutoClose() {
        return autoClose;
    }

    public boolean isAdvertiserVisible() {
        return advertiserVisible;
    }
}
