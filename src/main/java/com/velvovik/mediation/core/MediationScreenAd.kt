package com.velvovik.mediation.core

/** A loaded full-screen ad under the name some adapters use. */
typealias MediationScreenAd = FullScreenAd
