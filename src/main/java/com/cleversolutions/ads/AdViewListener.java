/*
 * Callbacks reported by a CASBannerView: a load, a failure with its AdError, a presentation with
 * the ad's AdStatusHandler, and a click.
 */
package com.cleversolutions.ads;

import androidx.annotation.NonNull;

import com.cleversolutions.ads.android.CASBannerView;

/**
 * Events of a banner view.
 */
public interface AdViewListener {
    void onAdViewLoaded(@NonNull CASBannerView view);

    void onAdViewFailed(@NonNull CASBannerView view, @NonNull AdError error);

    void onAdViewPresented(@NonNull CASBannerView view, @NonNull AdStatusHandler info);

    void onAdViewClicked(@NonNull CASBannerView view);
}
