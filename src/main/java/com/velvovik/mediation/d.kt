package com.velvovik.mediation

/** A network's native ad under the name the asset binders use. */
typealias d = MediationNativeAd
