/*
 * Reports an ad that failed after rendering, naming the network by its source name and the
 * creative. run first passes a message and the value 5 to c.d. It then looks up the event reporter
 * of the manager registered under casId, and returns without sending anything when any link of
 * that chain is missing. Otherwise it casts the event's d to JsonWriter, writes the fields one by
 * one and runs the event last, so every field is in place before it goes out.
 */
package com.velvovik.internal.services

import com.cleversolutions.ads.AdError
import com.velvovik.sdk.AdFormat

/**
 * Reports a loaded ad that failed on screen, named by its source and creative (flags: 16 render
 * failed; the level is the log priority bit): logs it and sends the error event.
 */
class AdErrorEvent(
    private val flags: Int,
    private val casId: String,
    private val error: AdError,
    private val format: AdFormat,
    private val sourceName: String,
    private val creativeId: String?,
    private val level: Int
) : Runnable {
    override fun run() {
        com.bumptech.glide.c.d(
            AppServices, "${format.displayName} ad of $sourceName: error $flags $error", 5
        )
        val event = com.velvovik.internal.main.AdapterRegistry.find(casId)?.unitsManager
            ?.eventReporter?.createEvent(3, format) ?: return
        val writer = event.d as com.velvovik.internal.JsonWriter
        // The issue field merges both bit sets with a bitwise or, so flags 16 with a level of 1 is
        // written as 17.
        writer.writeName("issue").writeInt(flags or level)
        writer.writeName("network").writeString(sourceName)
        writer.writeName("creative").writeString(creativeId)
        writer.writeName("error_code").writeInt(error.code)
        writer.writeName("error").writeString(error.message)
        event.run()
    }
}
