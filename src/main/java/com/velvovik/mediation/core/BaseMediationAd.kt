package com.velvovik.mediation.core

/** The base of a network's loaded ad under the name some adapters use. */
typealias BaseMediationAd = BaseAd2
