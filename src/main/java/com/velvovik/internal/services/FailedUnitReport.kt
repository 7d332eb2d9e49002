/*
 * Reports a unit whose load failed. run passes a message naming the unit and the value 5 to c.d,
 * then finds the event reporter of the manager under casId. If one exists, it writes unit, flags
 * and error_code and runs the event. Unlike the ad error reports, it passes 1 rather than 3 to
 * createEvent and sends no error message text.
 */
package com.velvovik.internal.services

import com.cleversolutions.ads.AdError
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat

/**
 * Reports a unit whose load failed in a way the configuration should know of (flags: 4
 * configuration error of a Core network, 8 failed bid content, 16 exception): logs it and sends
 * the failure event.
 */
class FailedUnitReport(
    private val flags: Int,
    private val casId: String,
    private val format: AdFormat,
    private val unit: MediationUnit,
    private val error: AdError
) : Runnable {
    override fun run() {
        com.bumptech.glide.c.d(
            AppServices,
            "${format.displayName} unit ${unit.getFullName()} failed [$flags]: $error",
            5
        )
        val event = AdapterRegistry.find(casId)?.unitsManager?.eventReporter?.createEvent(1, format)
            ?: return
        val writer = event.d as com.velvovik.internal.JsonWriter
        writer.writeName("unit").writeString(unit.getFullName())
        // flags goes out as given, with no level mixed in.
        writer.writeName("flags").writeInt(flags)
        writer.writeName("error_code").writeInt(error.code)
        event.run()
    }
}
