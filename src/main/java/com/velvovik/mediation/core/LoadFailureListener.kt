package com.velvovik.mediation.core

/** A request for a rewarded ad under the name the adapters use. */
typealias LoadFailureListener = MediationRewardedAdRequest
