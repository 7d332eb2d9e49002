package com.velvovik.internal.mediation

/** A mediation unit under the name the bidding sources use. */
typealias MediationData = MediationUnit
