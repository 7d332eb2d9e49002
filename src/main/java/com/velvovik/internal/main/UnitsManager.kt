/*
 * Pairs a configuration with per-format unit lists and an event reporter for the configuration's
 * CAS ID.
 */
package com.velvovik.internal.main

import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat

/**
 * The units of a CAS ID's configuration as the loaders choose from them: per format, the Core
 * units found so far (built once under the lock), less those excluded as not integrated.
 */
class UnitsManager(@JvmField val config: MainConfig) {
    @JvmField
    val lock = Any()

    @JvmField
    val unitsByFormat = arrayOfNulls<ArrayList<MediationUnit>>(7)

    @JvmField
    val eventReporter = EventReporter(config.casId)

    fun excludeUnit(format: AdFormat, unit: MediationUnit) {
        // Removes under the lock; a format whose list has not been built yet is left as is.
        synchronized(lock) {
            unitsByFormat[format.index]?.remove(unit)
        }
    }
}
