package com.velvovik.internal.bidding

/** A bid under the name some classes use. */
internal typealias BidResponseAd = BidAdBase
