package com.velvovik.mediation.core

/** A request for an interstitial, as an adapter receives it, under the name some classes use. */
typealias MediationAdCallback2 = MediationInterstitialAdRequest
