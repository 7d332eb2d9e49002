package com.velvovik.internal.mediation

/** A network under the name some classes use. */
typealias MediationNetwork = AdapterSource
