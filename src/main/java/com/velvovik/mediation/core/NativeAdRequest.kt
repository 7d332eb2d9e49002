package com.velvovik.mediation.core

/** A request for a native ad, as an adapter receives it, under the name some classes use. */
typealias NativeAdRequest = MediationNativeAdRequest
