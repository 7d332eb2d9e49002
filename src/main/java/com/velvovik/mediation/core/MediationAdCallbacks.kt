/*
 * Splits a load into two steps: first the loader takes the request, then it loads.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * An ad or loader that loads for the request on the UI thread (AdLoadable); one that is reused
 * for several requests takes each new request (updateRequest) before it loads (loadAd).
 */
interface MediationAdCallbacks : AdLoadable {
    fun updateRequest(request: AdLoadRequest) {
    }

    fun loadAd(request: AdContext) {
    }

    override fun load(request: AdLoadRequest) {
        // Runs first, so a reused loader already holds the new request when loadAd starts.
        updateRequest(request)
        loadAd(request)
    }
}
