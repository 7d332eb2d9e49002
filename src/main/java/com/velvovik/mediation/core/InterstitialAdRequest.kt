package com.velvovik.mediation.core

/** A request for an interstitial ad under the name the Facebook adapter uses. */
typealias InterstitialAdRequest = MediationInterstitialAdRequest
