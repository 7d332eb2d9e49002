package com.velvovik.adapters.exchange.rendering.bidding

/**
 * What a full-screen renderer (InterstitialAdView) reports its creative's load to: the bridge of
 * the bid it renders (CompleteCallbackListener hands the result to the bridge's request).
 */
interface BiddingAdListener
