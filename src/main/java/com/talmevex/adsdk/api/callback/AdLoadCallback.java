/*
 * Signals only that loading has finished; it carries neither the ad nor an error.
 */
package com.talmevex.adsdk.api.callback;

/**
 * Told when an ad has finished loading.
 */
public interface AdLoadCallback {
    void onLoaded();
}
