package com.velvovik.internal.bidding

/** The bidding auction of a waterfall controller under the name some classes use. */
internal typealias BiddingController = BidAuction
