/*
 * Holds the settings an ad view is built from. The context and ad response are fixed at
 * construction. The three mode fields start as false or 0, and the caller sets them before
 * building the view.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.content.Context;

import com.vallania.sdk.base.network.AdResponse;

/**
 * What an MraidAdView is built from: preload marks a full-screen (interstitial or end card) ad,
 * endCard an end card, mraidMode above 0 a creative that uses MRAID.
 */
public final class MraidAdViewOptions {
    public final Context context;
    public final AdResponse adResponse;
    public boolean preload;
    public boolean endCard;
    public int mraidMode;

    public MraidAdViewOptions(Context context, AdResponse adResponse) {
        this.context = context;
        this.adResponse = adResponse;
    }
}
