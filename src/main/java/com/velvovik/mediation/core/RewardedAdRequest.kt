package com.velvovik.mediation.core

/** A request for a rewarded ad under the name the Facebook adapter uses. */
typealias RewardedAdRequest = MediationRewardedAdRequest
