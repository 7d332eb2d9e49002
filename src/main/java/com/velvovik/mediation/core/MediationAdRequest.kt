package com.velvovik.mediation.core

/** What an adapter created to load an ad, under the name some classes use. */
typealias MediationAdRequest = BindableRequest
