/*
 * A Runnable that acts only for kind 4. It logs the unit's full name with the error, then asks the
 * units manager registered for the CAS ID to exclude the unit for that format.
 */
package com.velvovik.internal.services

import com.cleversolutions.ads.AdError
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat

/**
 * Work the services do for a unit; kind 4: a unit failed with a configuration error and is
 * taken out of the format's choice of its CAS ID, so it is not chosen again.
 */
class ServicesTask(
    private val kind: Int,
    private val casId: String,
    private val format: AdFormat,
    private val unit: MediationUnit,
    private val error: AdError
) : Runnable {
    override fun run() {
        if (kind != 4) return
        com.bumptech.glide.c.d(
            AppServices, "${unit.getFullName()} configuration disabled as invalid: $error", 5
        )
        // If nothing is registered for the CAS ID, or it has no units manager, the log line is the
        // only effect.
        AdapterRegistry.find(casId)?.unitsManager?.excludeUnit(format, unit)
    }
}
