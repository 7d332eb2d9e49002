/*
 * Maps BiddableAd's generic bid callbacks onto two abstract methods, so an implementer writes only
 * getBidResponse, notifyWin and notifyLoss. load forwards to notifyWin, and sendLoss to
 * notifyLoss, with the same arguments in the same order.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.content.nativead.AdLoadRequest

/**
 * A bid ad that holds the network's loaded ad until the auction ends: notifyWin hands it to the
 * request, notifyLoss reports the loss to the network (the auction's load and sendLoss).
 */
interface AdLifecycle : BiddableAd {
    override fun getBidResponse(): String?

    fun notifyWin(request: AdLoadRequest, price: Double, winnerId: Int)

    override fun notifyLoss(price: Double, reason: Int, winnerId: Int)

    override fun load(request: AdLoadRequest, price: Double, winnerId: Int) {
        notifyWin(request, price, winnerId)
    }

    override fun sendLoss(price: Double, reason: Int, winnerId: Int) {
        notifyLoss(price, reason, winnerId)
    }
}
