package com.velvovik.mediation.core

/** The request a load result is reported for, under the name some adapters use. */
typealias MediationLoadRequest = AdContext
