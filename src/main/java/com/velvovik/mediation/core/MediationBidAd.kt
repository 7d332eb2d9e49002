/*
 * Maps the auction's load and sendLoss calls onto onWin and onLoss, passing each argument through
 * in the same position.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * A bid ad whose adapter names the auction's answers onWin and onLoss: won, it loads its content
 * for the request; lost, it sends the network its loss notice.
 */
interface MediationBidAd : BiddableAd {
    fun onWin(request: AdLoadRequest, price: Double, winnerId: Int)

    fun onLoss(price: Double, reason: Int, winnerId: Int)

    /**
     * Winning means loading: the content loads for the request at the clearing price.
     */
    override fun load(request: AdLoadRequest, price: Double, winnerId: Int) {
        onWin(request, price, winnerId)
    }

    override fun sendLoss(price: Double, reason: Int, winnerId: Int) {
        onLoss(price, reason, winnerId)
    }
}
