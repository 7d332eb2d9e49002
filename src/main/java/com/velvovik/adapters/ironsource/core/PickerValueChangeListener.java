/*
 * Each callback forwards only when listener matches the interface that event needs, checked with
 * instanceof at call time, so a null or dropped listener ignores every event. Interstitial
 * listeners get opened, clicked and closed, while banner listeners get only clicks. Show failures
 * go to any interaction listener with the core error's code and message. The activity and context
 * come from the shared app services, and no placement is ever reported.
 */
package com.velvovik.adapters.ironsource.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cleversolutions.ads.AdError;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.velvovik.internal.services.AppServices;
import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.api.AdEventListener;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.AdFormat;

/**
 * One LevelPlay load request that waits on a core ad: its format, the floor price taken from the
 * instance name, and the LevelPlay listener it answers (null once it is dropped). A full-screen
 * ad is shown with it as the ad's event listener, which passes the ad's events on to LevelPlay.
 */
public class PickerValueChangeListener implements AdEventListener {
    @NonNull
    public final AdFormat format;
    public final double floorPrice;
    /**
     * Not final: setting it to null drops the request, after which every callback here does
     * nothing.
     */
    @Nullable
    public AdapterAdListener listener;
    /** The core ad this request was given. */
    @Nullable
    public MediationAd ad;
    /** Whether that ad was first given to another request. */
    public boolean secondPlace;

    /**
     * Format and floor are fixed for the life of the request; only listener, ad and secondPlace
     * change later.
     */
    public PickerValueChangeListener(@NonNull AdFormat format, double floorPrice, @Nullable AdapterAdListener listener) {
        this.format = format;
        this.floorPrice = floorPrice;
        this.listener = listener;
    }

    @Override
    public void onAdShown(@NonNull MediationAd ad) {
        // A shown ad reaches LevelPlay as opened, and only for interstitial listeners; banners get
        // no show event here.
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdOpened();
        }
    }

    @Override
    public void onAdClicked(@NonNull MediationAd ad) {
        // Interstitial is checked before banner, so a listener that implements both gets one
        // click, through its interstitial side.
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdClicked();
        } else if (listener instanceof BannerAdListener) {
            ((BannerAdListener) listener).onAdClicked();
        }
    }

    @Override
    public void onAdClosed(@NonNull MediationAd ad) {
        // Banner listeners are not told of a close.
        if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onAdClosed();
        }
    }

    @Override
    public void onAdFailedToShow(@NonNull MediationAd ad, @NonNull AdError error) {
        // The core error's code and message pass through unchanged.
        if (listener instanceof AdapterAdInteractionListener) {
            ((AdapterAdInteractionListener) listener).onAdShowFailed(error.getCode(), error.getMessage());
        }
    }

    /** LevelPlay is not told of expiry: its next show finds no ad. */
    @Override
    public void onAdExpired(@NonNull MediationAd ad) {
    }

    @Nullable
    @Override
    public Activity getActivityForAd(@NonNull MediationAd ad) {
        // Looked up on every call, so the activity that is current at show time is used; the
        // result may be null when none is found.
        return AppServices.contextService.findActivity();
    }

    @Nullable
    @Override
    public String getPlacement() {
        // Always null: no placement name is passed on.
        return null;
    }

    @NonNull
    @Override
    public AdFormat getFormat() {
        return format;
    }

    @NonNull
    @Override
    public ContextService getContextService() {
        return AppServices.contextService;
    }
}
