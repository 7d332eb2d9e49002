package com.velvovik.internal.integration

/**
 * One line of the integration report: a message, its details, a status (0 nothing to report,
 * 1 ready or granted, 3 paused, 4 ready, 5 in progress, 7 warning, 6 and 8 errors) and, for the
 * summary lines, a title.
 */
class IntegrationInfo(
    @JvmField val message: String = "",
    @JvmField val details: String = "",
    @JvmField val status: Byte = 0,
    @JvmField val title: String = ""
) {
    /** The status under the name the report printer reads. */
    val state: Byte
        get() = status
}
