package com.velvovik.mediation.core

/** A request for a native ad under the name the adapters and bidding sources use. */
typealias NativeAdRequest = MediationNativeAdRequest
