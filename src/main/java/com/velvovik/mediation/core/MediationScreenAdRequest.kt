package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/** A request for a full-screen ad, as an adapter receives it. */
interface MediationScreenAdRequest : AdContext {
    /** The adapter's loaded ad, handed to the request (every request is an AdLoadRequest). */
    fun onLoadSuccess(ad: MediationAd) {
        (this as AdLoadRequest).deliverAd(ad, null)
    }

    /** The same, under the name some adapters call it. */
    fun notifyLoaded(ad: MediationAd) {
        onLoadSuccess(ad)
    }

    fun onLoaded(ad: MediationAd) {
        onLoadSuccess(ad)
    }

    fun onAdLoaded(ad: MediationAd) {
        onLoadSuccess(ad)
    }

    fun setAd(ad: MediationAd) {
        onLoadSuccess(ad)
    }
}
