/*
 * Follows the same flow as the source-name error report, but names the ad by its numeric source id
 * and bid id instead of a network name and creative. run passes a message and the value 5 to c.d,
 * finds the reporter through casId and returns quietly when none is registered. It then writes the
 * fields and runs the event only after the last one.
 */
package com.velvovik.internal.services

import com.cleversolutions.ads.AdError
import com.velvovik.sdk.AdFormat

/**
 * Reports an ad that failed after it was loaded (flags: 16 render failed, 128 show failed; the
 * level is the log priority bit): logs it and sends the error event.
 */
class AdErrorReport(
    private val flags: Int,
    private val casId: String,
    private val error: AdError,
    private val format: AdFormat,
    private val sourceId: Int,
    private val bidId: String?,
    private val level: Int
) : Runnable {
    override fun run() {
        com.bumptech.glide.c.d(
            AppServices, "${format.displayName} ad of source $sourceId: error $flags $error", 5
        )
        val event = com.velvovik.internal.main.AdapterRegistry.find(casId)?.unitsManager
            ?.eventReporter?.createEvent(3, format) ?: return
        val writer = event.d as com.velvovik.internal.JsonWriter
        // flags and level are or-ed into one value, so a show failure (128) with a level of 1
        // becomes 129.
        writer.writeName("issue").writeInt(flags or level)
        writer.writeName("source").writeInt(sourceId)
        writer.writeName("bid").writeString(bidId)
        writer.writeName("error_code").writeInt(error.code)
        writer.writeName("error").writeString(error.message)
        event.run()
    }
}
