/*
 * Callbacks the app implements to follow a shown ad from display to close.
 */
package com.talmevex.adsdk.api;

/**
 * The events of a shown ad.
 */
public interface AdListener {
    void onAdDisplayed();

    void onAdClosed();

    void onAdError(AdError error);

    void onAdOpened();

    void onAdClicked();
}
