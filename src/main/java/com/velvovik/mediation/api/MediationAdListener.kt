package com.velvovik.mediation.api

/** The listener of a shown ad under the name some classes use. */
typealias MediationAdListener = AdEventListener
