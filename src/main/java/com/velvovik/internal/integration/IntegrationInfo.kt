package com.velvovik.internal.integration

/**
 * One line of the integration report: a message, its details and a status (0 nothing to report,
 * 1 ready or granted, 3 paused, 4 ready, 5 in progress, 7 warning, 6 and 8 errors).
 */
class IntegrationInfo(
    @JvmField val message: String = "",
    @JvmField val details: String = "",
    @JvmField val status: Byte = 0
) {
    /** The status under the name the report printer reads. */
    val state: Byte
        get() = status
}
