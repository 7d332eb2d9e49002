/*
 * Implemented by the app to receive the outcome of a load.
 */
package com.talmevex.adsdk.api;

/**
 * The result of a load: the served ad, or the error.
 */
public interface AdLoadCallback {
    void onAdLoaded(Ad ad);

    void onError(AdError error);
}
