package com.velvovik.internal.bidding

/** A bid is consumed once its win notice has started loading its content (state 10). */
internal fun BidAdBase.isConsumed(): Boolean = state == 10
