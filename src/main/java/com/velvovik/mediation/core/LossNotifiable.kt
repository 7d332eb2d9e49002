package com.velvovik.mediation.core

/** A loaded ad that is told when it lost to another ad, so its network can be told too. */
interface LossNotifiable {
    /** Lost to the ad of the winning network at the price; reason is the loss reason code. */
    fun notifyLoss(price: Double, reason: Int, winnerNetworkId: Int)
}
