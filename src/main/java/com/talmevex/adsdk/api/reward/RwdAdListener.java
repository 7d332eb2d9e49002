/*
 * Adds the reward event to the shown-ad callbacks.
 */
package com.talmevex.adsdk.api.reward;

import com.talmevex.adsdk.api.AdListener;

/**
 * The events of a shown rewarded ad, with the reward.
 */
public interface RwdAdListener extends AdListener {
    void onAdRewarded();
}
