package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * A bid ad of a network whose adapter names the auction's answers notifyWin/loadAd and
 * notifyLoss; the auction's load and sendLoss hand on to them. A class overrides notifyWin or
 * loadAd (each leads to the other) and notifyLoss.
 */
interface BiddingAd : BiddableAd {
    /** What the network gives as the bid's markup. */
    val bidResponse: String

    fun notifyWin(request: AdLoadRequest, price: Double, winnerId: Int) {
        loadAd(request, price, winnerId)
    }

    fun loadAd(request: AdLoadRequest, price: Double, winnerId: Int) {
        notifyWin(request, price, winnerId)
    }

    fun notifyLoss(price: Double, reason: Int, winnerId: Int)

    override fun load(request: AdLoadRequest, price: Double, winnerId: Int) {
        notifyWin(request, price, winnerId)
    }

    override fun sendLoss(price: Double, reason: Int, winnerId: Int) {
        notifyLoss(price, reason, winnerId)
    }
}
