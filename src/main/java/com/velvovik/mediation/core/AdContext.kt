/*
 * The default success callbacks all lead to onLoadSuccess, which casts the receiver to
 * AdLoadRequest. Any AdContext that is not an AdLoadRequest throws ClassCastException when it
 * reports success, while fail is left to the implementer.
 */
package com.velvovik.mediation.core

import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * The request a load result is reported for. The adapters report a loaded ad under several names;
 * each hands the ad to the request (AdLoadRequest.deliverAd).
 */
interface AdContext {
    /** The load failed with the error: its listener is told. */
    fun fail(error: AdError)

    fun onLoadSuccess(ad: MediationAd) {
        (this as AdLoadRequest).deliverAd(ad, null)
    }

    fun notifyAdLoaded(ad: MediationAd) = onLoadSuccess(ad)

    fun onLoaded(ad: MediationAd) = onLoadSuccess(ad)

    fun onBannerLoaded(ad: MediationAd) = onLoadSuccess(ad)

    fun notifyBannerLoaded(ad: MediationAd) = onLoadSuccess(ad)

    fun onAdLoaded(ad: MediationAd) = onLoadSuccess(ad)
}
