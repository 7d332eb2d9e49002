package com.velvovik.internal.mediation

/** A unit of a waterfall or auction under the name some classes use. */
typealias MediationAgent2 = MediationUnit2
