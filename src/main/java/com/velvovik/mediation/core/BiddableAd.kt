package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * A network's ad that came as a bid: its markup is the bid response, and the auction tells it
 * whether it won (its content then loads for the request) or lost.
 */
interface BiddableAd : MediationAd {
    /** The bid lost at the price to the network winnerId; reason is the OpenRTB loss reason. */
    override fun sendLoss(price: Double, reason: Int, winnerId: Int)

    /** The bid won at the clearing price: loads its content for the request. */
    fun load(request: AdLoadRequest, price: Double, winnerId: Int)
}
