/*
 * Static registry of interstitial ads keyed by unit ID, backed by two concurrent maps: one holds
 * the SDK ads and one holds the listeners. loadAd creates a unit's ad on first use, with the
 * application context and an Events receiver bound to that unit. isReady and showAd only look up
 * an existing ad. Events look up the unit's listener when each event fires, so setAdListener can
 * be called before or after loading, and a later call redirects later events. destroy removes both
 * entries and destroys the ad's loader.
 */
package com.maticoo.sdk.ad.interstitial;

import com.vallania.sdk.ads.interstitialads.MaticooInterstitialVideoAd;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Maticoo interstitial API by ad unit: each unit's ad is the SDK's MaticooInterstitialVideoAd,
 * whose load, show and click events go to the listener set for the unit.
 */
public final class InterstitialAd {
    private static final Map<String, MaticooInterstitialVideoAd> ADS = new ConcurrentHashMap<>();
    /**
     * ConcurrentHashMap rejects null keys and values, so unit IDs and listeners must be non-null
     * or a NullPointerException is thrown.
     */
    private static final Map<String, InterstitialAdListener> LISTENERS = new ConcurrentHashMap<>();

    private InterstitialAd() {
    }

    public static void setAdListener(String unitId, InterstitialAdListener listener) {
        LISTENERS.put(unitId, listener);
    }

    public static void loadAd(String unitId, Map<String, Object> extras) {
        ad(unitId).loadAd(extras);
    }

    public static void loadAd(String unitId, String bidToken, Map<String, Object> extras) {
        ad(unitId).loadAd(bidToken, extras);
    }

    public static boolean isReady(String unitId) {
        MaticooInterstitialVideoAd ad = ADS.get(unitId);
        // A unit that was never loaded has no ad, so this reports false instead of creating one.
        return ad != null && ad.isReady();
    }

    public static void showAd(String unitId) {
        MaticooInterstitialVideoAd ad = ADS.get(unitId);
        // An unknown or destroyed unit does nothing.
        if (ad != null) {
            ad.showAd();
        }
    }

    public static void destroy(String unitId) {
        MaticooInterstitialVideoAd ad = ADS.remove(unitId);
        // With the listener removed, events still raised by the removed ad find no listener and
        // are dropped, until a listener is set again for the unit.
        LISTENERS.remove(unitId);
        if (ad != null) {
            ad.loader.destroy();
        }
    }

    private static MaticooInterstitialVideoAd ad(String unitId) {
        MaticooInterstitialVideoAd ad = ADS.get(unitId);
        if (ad == null) {
            // Uses the application context from AppContextHolder, so loading needs no Activity.
            ad = new MaticooInterstitialVideoAd(AppContextHolder.getInstance().getContext(), unitId);
            ad.setAdCallbacks(new Events(unitId));
            ADS.put(unitId, ad);
        }
        return ad;
    }

    /** The SDK's events of one unit, handed to the unit's listener. */
    private static final class Events implements AdEventListener {
        private final String unitId;

        Events(String unitId) {
            this.unitId = unitId;
        }

        @Override
        public void onAdComplete(MaticooIds ids) {
            InterstitialAdListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onAdLoadSuccess(ids);
        }

        @Override
        public void onAdError(MaticooIds ids, ComponentError error) {
            InterstitialAdListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onAdLoadFailed(ids, error);
        }

        @Override
        public void onAdShow(MaticooIds ids) {
            InterstitialAdListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onAdDisplayed(ids);
        }

        @Override
        public void onShowError(MaticooIds ids, ComponentError error) {
            InterstitialAdListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onAdDisplayFailed(ids, error);
        }

        @Override
        public void onAdClick(MaticooIds ids) {
            InterstitialAdListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onAdClicked(ids);
        }

        @Override
        public void onAdClose(MaticooIds ids) {
            InterstitialAdListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onAdClosed(ids);
        }
    }
}
