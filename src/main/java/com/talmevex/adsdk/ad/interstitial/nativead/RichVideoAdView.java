/*
 * Takes its Context from adData.params, so adData and its params must be non-null; adData stays
 * public and final for readers of the view.
 */
package com.talmevex.adsdk.ad.interstitial.nativead;

import android.widget.FrameLayout;

import com.talmevex.adsdk.ad.AdDetails;

/**
 * The view a rich interstitial's content is shown in, made in the context the ad is shown with.
 */
public class RichVideoAdView extends FrameLayout {
    public final AdDetails adData;

    public RichVideoAdView(AdDetails adData) {
        super(adData.params.context);
        this.adData = adData;
    }
}
