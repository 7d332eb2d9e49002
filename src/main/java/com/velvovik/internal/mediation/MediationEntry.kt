package com.velvovik.internal.mediation

/** A network with its adapter under the name some classes use. */
typealias MediationEntry = AdapterSource
