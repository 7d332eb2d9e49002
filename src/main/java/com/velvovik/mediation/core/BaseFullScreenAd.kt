package com.velvovik.mediation.core

/** The base of a network's full-screen ad under the name some adapters use. */
typealias BaseFullScreenAd = BaseAd2
