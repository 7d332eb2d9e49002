package com.velvovik.mediation.core

/** A network's ad that is a bid (told when it wins or loses), under the name some adapters use. */
typealias BiddingAd = BidNotifier
