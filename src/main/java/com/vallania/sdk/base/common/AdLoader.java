/*
 * A controller for full-screen ads that reports to whatever AdEventListener sits in adListener.
 * Because the field is volatile, eventListener() reads its current value at each call. Both loadAd
 * forms delegate to load, and the form without a token passes null.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.callbacks.AdEventListener;

import java.util.Map;

/**
 * The controller behind a full-screen ad object (rewarded, interstitial): the app's listener is
 * held here as adListener.
 */
public class AdLoader extends AdController {
    public volatile AdEventListener adListener;

    public AdLoader(int adType, String unitId) {
        super(adType, unitId);
    }

    @Override
    public AdEventListener eventListener() {
        return adListener;
    }

    public void loadAd(Map<String, Object> extras) {
        load(null, extras);
    }

    public void loadAd(String bidToken, Map<String, Object> extras) {
        load(bidToken, extras);
    }
}
