package com.velvovik.mediation.core

/** A native ad request under the name some classes use. */
typealias NativeAdRequest = MediationNativeAdRequest
