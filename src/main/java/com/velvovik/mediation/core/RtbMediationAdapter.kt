package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * An adapter whose network bids on the client: a bid request without a payload asks it to fetch
 * a bid, which it returns as the ad it loads. One that does not fetch fails the request as not
 * implemented.
 */
abstract class RtbMediationAdapter : MediationAdapter() {
    /** Set when the mediation's settings turn client-side bidding off for this network. */
    @JvmField
    var isClientRtbDisabled = false

    open fun fetchAdBid(request: AdLoadRequest): BindableRequest? {
        request.failNotImplemented()
        return null
    }
}
