package com.velvovik.internal.bidding

/** A request for a bid under the name some adapters use. */
internal typealias BiddingRequest = com.velvovik.mediation.core.BiddingRequest
