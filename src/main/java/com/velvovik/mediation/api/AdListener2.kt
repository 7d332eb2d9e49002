package com.velvovik.mediation.api

import com.cleversolutions.ads.AdError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.Loggable
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BindableRequest

/**
 * Told how a load request ends: the ad it loaded or the error, and the loader the adapter created
 * for it.
 *
 * Listeners name the callbacks differently (onAdLoaded or onCoreAdLoaded; onAdLoadFailed,
 * onLoadFailed, onError or failPending; setLoadedAd, onAdBound, onLoadContent, onRequest or
 * onRequestCreated). Each listener overrides one name of each and the others lead to it; a
 * listener must override at least one of each group.
 */
interface AdListener2 : Loggable {

    fun onAdLoaded(request: AdContext, ad: Ad2) {
        onCoreAdLoaded(request, ad)
    }

    fun onCoreAdLoaded(request: AdContext, ad: Ad2) {
        onAdLoaded(request, ad)
    }

    fun onAdLoadFailed(request: AdContext, error: AdError) {
        onLoadFailed(request, error)
    }

    fun onLoadFailed(request: AdContext, error: AdError) {
        onError(request, error)
    }

    fun onError(request: AdContext, error: AdError) {
        failPending(request, error)
    }

    fun failPending(request: AdContext, error: AdError) {
        onAdLoadFailed(request, error)
    }

    /** The adapter created what loads the ad (null: nothing, e.g. a format it does not serve). */
    fun setLoadedAd(request: AdLoadRequest, content: BindableRequest?) {
        onAdBound(request, content)
    }

    /** Only a created loader goes on to onLoadContent and onRequest. */
    fun onAdBound(request: AdLoadRequest, content: BindableRequest?) {
        if (content != null) onLoadContent(request, content)
    }

    fun onLoadContent(request: AdLoadRequest, content: BindableRequest) {
        onRequest(request, content)
    }

    fun onRequest(request: AdLoadRequest, content: BindableRequest) {
        setLoadedAd(request, content)
    }

    fun onRequestCreated(request: AdLoadRequest, content: BindableRequest?) {
        setLoadedAd(request, content)
    }
}
