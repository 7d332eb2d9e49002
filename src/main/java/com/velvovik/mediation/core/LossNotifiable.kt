package com.velvovik.mediation.core

import com.velvovik.internal.bidding.BidAdBase

/** A bid, under the name of what is told when it lost (notifyLoss) rather than destroyed. */
internal typealias LossNotifiable = BidAdBase
