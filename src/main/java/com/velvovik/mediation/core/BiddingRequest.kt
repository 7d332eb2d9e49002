package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * A request that asks a network for a bid rather than an ad: the adapter keeps its loaded ad and
 * answers with it as the bid (a BiddingAd or AdLifecycle), priced, before the auction ends.
 */
interface BiddingRequest : AdContext {
    fun onBidReceived(ad: MediationAd, loadRequest: AdLoadRequest?) {
        (this as AdLoadRequest).deliverAd(ad, loadRequest)
    }
}
