/*
 * The public interstitial entry point. The constructor may seed the shared app context, and every
 * other method forwards to one AdLoader built for the interstitial format and the given unit.
 */
package com.vallania.sdk.ads.interstitialads;

import android.content.Context;

import com.vallania.sdk.base.common.AdLoader;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.CommonConstants;
import com.vallania.sdk.callbacks.AdEventListener;

import java.util.Map;

/**
 * An interstitial ad of one unit: loads through its AdLoader and tells the callbacks set here.
 */
public final class MaticooInterstitialVideoAd {
    public final AdLoader loader;

    public MaticooInterstitialVideoAd(Context context, String unitId) {
        // A context is stored only when the holder has none yet, and only as its application
        // context. A null argument is skipped.
        if (AppContextHolder.getInstance().getContext() == null && context != null) {
            AppContextHolder.getInstance().context = context.getApplicationContext();
        }
        loader = new AdLoader(CommonConstants.INTERSTITIAL, unitId);
    }

    public void setAdCallbacks(AdEventListener callbacks) {
        loader.adListener = callbacks;
    }

    public void loadAd(Map<String, Object> extras) {
        loader.loadAd(extras);
    }

    public void loadAd(String bidToken, Map<String, Object> extras) {
        loader.loadAd(bidToken, extras);
    }

    public boolean isReady() {
        return loader.isReady();
    }

    public void showAd() {
        loader.show();
    }
}
