/*
 * A plain WebView subclass that adds nothing beyond the one-argument constructor.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.landing;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view a landing page opens in over an interstitial.
 */
public class LandingPageView extends WebView {
    public LandingPageView(Context context) {
        super(context);
    }
}
