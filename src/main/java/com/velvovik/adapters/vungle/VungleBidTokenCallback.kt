/*
 * Forwards the result of Vungle bid token collection to the pending request: a token becomes
 * collected signals, and an error fails the request with code 0 and Vungle's message.
 */
package com.velvovik.adapters.vungle

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationQueryRequest
import com.cleversolutions.ads.AdError
import com.vungle.ads.BidTokenCallback

class VungleBidTokenCallback(@JvmField val request: MediationQueryRequest) : BidTokenCallback {
    override fun onBidTokenCollected(bidToken: String) {
        (request as AdLoadRequest).onSignalsCollected(bidToken)
    }

    override fun onBidTokenError(errorMessage: String) {
        (request as AdLoadRequest).fail(AdError(0, errorMessage))
    }
}
