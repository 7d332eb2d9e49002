/*
 * Keeps one SDK rewarded ad and one app listener per unit id, in two static maps. The first load
 * for a unit builds its RewardVideoAd2 and attaches an Events bridge. That bridge looks up the
 * unit's listener at each event, so setAdListener may be called before or after loading. isReady
 * and showAd only consult ads that already exist and never create one. destroy drops both entries,
 * so a later load builds a fresh ad and the listener must be set again.
 */
package com.maticoo.sdk.ad.video;

import com.vallania.sdk.ads.rewardads.RewardVideoAd2;
import com.vallania.sdk.base.common.AppContextHolder;
import com.vallania.sdk.base.common.MaticooIds;
import com.vallania.sdk.callbacks.AdEventListener;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Maticoo rewarded video API by ad unit: each unit's ad is the SDK's RewardVideoAd2, whose
 * load, show, click and reward events go to the listener set for the unit.
 */
public final class RewardedVideoAd {
    /**
     * These are concurrent maps, so app calls and SDK events may touch them from different
     * threads. As with any ConcurrentHashMap, a null unit id or listener is rejected with a
     * NullPointerException.
     */
    private static final Map<String, RewardVideoAd2> ADS = new ConcurrentHashMap<>();
    private static final Map<String, RewardedVideoListener> LISTENERS = new ConcurrentHashMap<>();

    private RewardedVideoAd() {
    }

    public static void setAdListener(String unitId, RewardedVideoListener listener) {
        LISTENERS.put(unitId, listener);
    }

    public static void loadAd(String unitId, Map<String, Object> extras) {
        // Builds the unit's ad on first use, then loads it with the caller's extras.
        ad(unitId).loader.loadAd(extras);
    }

    public static void loadAd(String unitId, String bidToken, Map<String, Object> extras) {
        ad(unitId).loader.loadAd(bidToken, extras);
    }

    public static boolean isReady(String unitId) {
        RewardVideoAd2 ad = ADS.get(unitId);
        // An unknown or destroyed unit reports not ready; no ad is created here.
        return ad != null && ad.loader.isReady();
    }

    public static void showAd(String unitId) {
        RewardVideoAd2 ad = ADS.get(unitId);
        // Showing an unknown unit does nothing and sends no event to the listener.
        if (ad != null) {
            ad.loader.show();
        }
    }

    public static void destroy(String unitId) {
        RewardVideoAd2 ad = ADS.remove(unitId);
        LISTENERS.remove(unitId);
        if (ad != null) {
            ad.loader.destroy();
        }
    }

    private static RewardVideoAd2 ad(String unitId) {
        RewardVideoAd2 ad = ADS.get(unitId);
        if (ad == null) {
            ad = new RewardVideoAd2(AppContextHolder.getInstance().getContext(), unitId);
            // The bridge is set before ad() returns, so it is in place before the first loadAd on
            // this instance.
            ad.loader.adListener = new Events(unitId);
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
            // The listener is looked up per event rather than held. The newest listener set for
            // the unit gets the event, and events for a unit with no listener are dropped.
            RewardedVideoListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onRewardedVideoAdLoadSuccess(ids);
        }

        @Override
        public void onAdError(MaticooIds ids, ComponentError error) {
            RewardedVideoListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onRewardedVideoAdLoadFailed(ids, error);
        }

        @Override
        public void onAdShow(MaticooIds ids) {
            RewardedVideoListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onRewardedVideoAdShowed(ids);
        }

        @Override
        public void onShowError(MaticooIds ids, ComponentError error) {
            RewardedVideoListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onRewardedVideoAdShowFailed(ids, error);
        }

        @Override
        public void onAdClick(MaticooIds ids) {
            RewardedVideoListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onRewardedVideoAdClicked(ids);
        }

        @Override
        public void onAdClose(MaticooIds ids) {
            RewardedVideoListener listener = LISTENERS.get(unitId);
            if (listener != null) listener.onRewardedVideoAdClosed(ids);
        }

        @Override
        public void onReward(MaticooIds ids) {
            RewardedVideoListener listener = LISTENERS.get(unitId);
            // No reward info is passed on: the second argument is always null.
            if (listener != null) listener.onRewardedVideoAdRewarded(ids, null);
        }
    }
}
