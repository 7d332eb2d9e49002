package com.velvovik.mediation.core

import com.velvovik.internal.bidding.BidAdBase

/** A bid of a network (BidAdBase) under the name some classes use. */
internal typealias AdBid = BidAdBase
