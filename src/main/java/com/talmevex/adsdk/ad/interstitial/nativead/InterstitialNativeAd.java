package com.talmevex.adsdk.ad.interstitial.nativead;

import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.api.Ad;

/**
 * A native ad shown as an interstitial; its details hold what it is shown with.
 */
public class InterstitialNativeAd implements Ad {
    public final AdDetails adDetails;

    public InterstitialNativeAd(AdDetails adDetails) {
        this.adDetails = adDetails;
    }
}
