/*
 * Adds a fixed click handler to the interstitial ad; wrapper and progressSteps are public and stay
 * null until whoever shows the ad assigns them.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import com.talmevex.adsdk.ad.AdDetails;
import com.talmevex.adsdk.ad.interstitial.nativead.wrapper.NativeAdWrapper;
import com.talmevex.adsdk.inner.click.ClickHandler;

/**
 * A native interstitial with its click handler, the native view wrapping it (if any) and the
 * time it spends in each display state.
 */
public class NativeAd2 extends InterstitialNativeAd {
    /**
     * NativeInterstitialView.onClickView opens the ad only through this handler and does nothing
     * when it is null.
     */
    public final ClickHandler clickHandler;
    public NativeAdWrapper wrapper;
    public ProgressSteps progressSteps;

    public NativeAd2(AdDetails adDetails, boolean autoClose, boolean advertiserVisible, ClickHandler clickHandler) {
        super(adDetails, autoClose, advertiserVisible);
        this.clickHandler = clickHandler;
    }
}
