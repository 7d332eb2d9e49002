/*
 * Per-ad settings and mutable load flags shared by the MRAID v2 classes; the constructor turns the
 * interstitial flag into placementType, which isInterstitial reads back.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.graphics.drawable.Drawable;

import com.vallania.sdk.base.network.AdResponse;

public final class MraidAdConfig {
    public final AdResponse adResponse;

    public Drawable closeButtonDrawable;

    public int loadState = 0;

    public boolean closeRequested = false;

    public final boolean skipEnabled;

    // 1 = inline, 2 = interstitial
    public final int placementType;

    /**
     * When above zero, MraidBridgeHandler.onBridgeReady also waits on the state tracker's
     * per-bridge flags before going on.
     */
    public int expandCount = 0;

    public MraidAdConfig(
            AdResponse adResponse, boolean isInterstitial,
            boolean skipEnabled, int expandCount
    ) {
        this.adResponse = adResponse;
        this.skipEnabled = skipEnabled;
        this.placementType =
                isInterstitial ? 2 : 1;
        this.expandCount = expandCount;
    }

    public final boolean isInterstitial() {
        return placementType == 2;
    }
}
