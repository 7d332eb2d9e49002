/*
 * Reports a revenue problem of a shown ad. run passes a message and the value 3 to c.d, then finds
 * the event reporter through casId, returning with no event when there is none. It writes issue,
 * source and bid, and runs the event last.
 */
package com.velvovik.internal.services

import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.sdk.AdFormat

/**
 * Reports a shown ad whose revenue looks wrong (flags: 32 revenue fell more than 20%, 64 revenue
 * undisclosed): logs it and sends the event.
 */
class AdIssueReport(
    private val flags: Int,
    private val casId: String,
    private val format: AdFormat,
    private val sourceId: Int,
    private val bidId: String?
) : Runnable {
    override fun run() {
        com.bumptech.glide.c.d(
            AppServices, "${format.displayName} ad of source $sourceId: issue $flags", 3
        )
        val event = AdapterRegistry.find(casId)?.unitsManager?.eventReporter?.createEvent(3, format)
            ?: return
        val writer = event.d as com.velvovik.internal.JsonWriter
        // Unlike the error reports, no level is mixed in; if both issue bits are set they arrive
        // together as 96.
        writer.writeName("issue").writeInt(flags)
        writer.writeName("source").writeInt(sourceId)
        writer.writeName("bid").writeString(bidId)
        event.run()
    }
}
