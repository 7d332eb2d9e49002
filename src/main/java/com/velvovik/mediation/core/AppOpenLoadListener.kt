package com.velvovik.mediation.core

/** A request for an app open ad, as an adapter receives it, under the name some classes use. */
typealias AppOpenLoadListener = MediationAppOpenAdRequest
