/*
 * Adds bid-notice aliases to MediationAd. notifyWin and loadAd forward to each other, so an
 * implementer must override one of them or a win recurses until StackOverflowError. sendWinNotice
 * and sendLossNotice pass their three arguments through, in the same order, to notifyWin and
 * notifyLoss.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * A network's ad that is a bid: it is told when it wins (and then loads for the request) or
 * loses, under the names the network adapters use for the bid notices.
 */
interface BidNotifier : MediationAd {
    /** A bid overrides notifyWin or loadAd (its name in some adapters); the other leads to it. */
    fun notifyWin(request: AdLoadRequest, price: Double, networkId: Int) {
        loadAd(request, price, networkId)
    }

    fun loadAd(request: AdLoadRequest, price: Double, networkId: Int) {
        notifyWin(request, price, networkId)
    }

    override fun notifyLoss(price: Double, reason: Int, networkId: Int)

    override fun sendWinNotice(request: AdLoadRequest, secondPrice: Double, reason: Int) {
        notifyWin(request, secondPrice, reason)
    }

    override fun sendLossNotice(auctionPrice: Double, winnerPriority: Int, reason: Int) {
        notifyLoss(auctionPrice, winnerPriority, reason)
    }
}
