package com.velvovik.internal.bidding

import com.velvovik.internal.content.nativead.AdLoadRequest

/** The request a bid ad is delivered to, under the name some adapters use. */
typealias BiddingAdRequest = AdLoadRequest
