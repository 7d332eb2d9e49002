package com.velvovik.mediation.core

/** A loaded ad under the name some classes use. */
typealias Ad2 = MediationAd
