package com.velvovik.internal.integration

/**
 * One line of the integration report: a short text (a version, "Ready", "Paused"...), its
 * details, its status and the title it is shown under. Status: 0 nothing to show, 1 working,
 * 3 paused, 4 ready, 5 in progress, 6 invalid, 7 not integrated or denied, 8 failed.
 */
class IntegrationInfo(
    val message: String = "",
    val details: String = "",
    val status: Byte = 0,
    val title: String = ""
) {
    /** The status under the name the report's printer reads. */
    val state: Byte
        get() = status
}
