package com.velvovik.mediation.core

/** A request for an app open ad under the name the adapters use. */
typealias AppOpenLoadListener = MediationAppOpenAdRequest
