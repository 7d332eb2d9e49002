/*
 * A static holder shared across the process: apply stores the style that getCurrentStyle later
 * returns. currentAd points weakly at the interstitial that builds such styles, so it does not
 * keep that ad alive.
 */
package com.talmevex.adsdk.ad.interstitial.nativead.landing;

import android.content.Context;

import com.talmevex.adsdk.controller.landing.LandingPageStyleConfig;

import java.lang.ref.WeakReference;

/**
 * Keeps the interstitial a landing page opens over, and the style it last gave the page.
 */
public final class LandingPageManager {
    /**
     * Public and settable by anyone; both the reference and the object it points to may be null.
     */
    public static volatile WeakReference<StyleProvider> currentAd;
    private static volatile LandingPageStyleConfig currentStyle;

    private LandingPageManager() {
    }

    /**
     * The style the next landing page opens with; null leaves the default.
     */
    public static void apply(LandingPageStyleConfig style) {
        currentStyle = style;
    }

    public static LandingPageStyleConfig getCurrentStyle() {
        return currentStyle;
    }

    /**
     * An interstitial that styles the landing pages opened from it.
     */
    public interface StyleProvider {
        LandingPageStyleConfig buildLandingPageConfig(Context context, String templateId, int adType);

        void refreshEndStateStyle();
    }
}
