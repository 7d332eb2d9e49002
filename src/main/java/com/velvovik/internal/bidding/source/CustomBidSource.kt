package com.velvovik.internal.bidding.source

/** A bidding source the app added itself, not one of the networks the SDK knows. */
interface CustomBidSource
