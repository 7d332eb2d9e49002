package com.velvovik.mediation.core

import com.velvovik.internal.bidding.RtbBidRequest

/** A client-side bid request (the network's bid is delivered as the ad) under the name the adapters use. */
internal typealias BiddingRequest = RtbBidRequest
