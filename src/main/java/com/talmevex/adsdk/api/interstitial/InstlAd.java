/*
 * The interstitial-format ad the app receives: it can take a listener and be shown.
 */
package com.talmevex.adsdk.api.interstitial;

import com.talmevex.adsdk.api.Ad;
import com.talmevex.adsdk.api.AdListener;

/**
 * A served interstitial.
 */
public interface InstlAd extends Ad {
    void setAdListener(AdListener listener);

    void show();
}
