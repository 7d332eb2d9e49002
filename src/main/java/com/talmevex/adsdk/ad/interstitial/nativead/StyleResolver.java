/*
 * Maps an ad's details to one of two style constants by checking only the bundle id.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.text.TextUtils;

import com.talmevex.adsdk.ad.AdDetails;

/**
 * Picks the landing page style for an ad.
 */
final class StyleResolver {
    static final int STYLE_WEB = 0;
    static final int STYLE_APP = 1;

    private StyleResolver() {
    }

    /**
     * An ad for an app (with a bundle id) gets the app style, any other the web style.
     */
    static int resolve(AdDetails details) {
        // Null details, a null bundle id and an empty one all give STYLE_WEB.
        return details != null && !TextUtils.isEmpty(details.getBundleId()) ? STYLE_APP : STYLE_WEB;
    }
}
