package com.velvovik.mediation.core

/** A request for an interstitial ad under the name the adapters use. */
typealias MediationAdCallback2 = MediationInterstitialAdRequest
