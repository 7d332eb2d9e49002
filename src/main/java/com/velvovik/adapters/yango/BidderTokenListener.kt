/*
 * Bridges the Yandex bidder-token callback to the mediation request. A loaded token is passed on
 * as collected signals, and a failure fails the request with code 0 and the given reason.
 */
package com.velvovik.adapters.yango

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationQueryRequest
import com.cleversolutions.ads.AdError
import com.yandex.mobile.ads.common.BidderTokenLoadListener

internal class BidderTokenListener(private val request: MediationQueryRequest) : BidderTokenLoadListener {

    override fun onBidderTokenLoaded(bidderToken: String) {
        (request as AdLoadRequest).onSignalsCollected(bidderToken)
    }

    override fun onBidderTokenFailedToLoad(failureReason: String) {
        (request as AdLoadRequest).fail(AdError(0, failureReason))
    }
}
