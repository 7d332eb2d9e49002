/*
 * A two-member contract: the adapter reads adServices for its bid request and calls onBid with the
 * ad it loaded.
 */
package com.velvovik.mediation.core

import com.velvovik.internal.services.AdServices

/** What an RTB adapter reports its fetched bid to: the bid comes as an ad already loaded. */
interface BidListener {
    /** The SDK's services the bid request reads. */
    val adServices: AdServices

    fun onBid(ad: FullScreenAd)
}
