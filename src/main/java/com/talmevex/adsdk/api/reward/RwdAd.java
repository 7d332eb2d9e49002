/*
 * The rewarded-format ad the app receives: it can take a reward-aware listener and be shown.
 */
package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.api.Ad;

/**
 * A served rewarded ad.
 */
public interface RwdAd extends Ad {
    void setAdListener(RwdAdListener listener);

    void show();
}
