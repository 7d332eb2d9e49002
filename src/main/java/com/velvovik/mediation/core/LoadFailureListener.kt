package com.velvovik.mediation.core

/** A request for a rewarded ad, as an adapter receives it, under the name some classes use. */
typealias LoadFailureListener = MediationRewardedAdRequest
