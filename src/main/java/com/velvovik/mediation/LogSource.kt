package com.velvovik.mediation

/** The SDK's log source under the name some of its classes use. */
typealias LogSource = Loggable
