package com.velvovik.internal.integration

/**
 * The integration report of one network: its adapter, its SDK and its configuration state.
 */
class IntegrationEntry(
    val networkName: String?,
    var adapterInfo: IntegrationInfo = IntegrationInfo()
) {
    var sdkInfo = IntegrationInfo()

    var stateInfo = IntegrationInfo()

    /** The same report under the names the report's printer reads. */
    val name: String
        get() = networkName ?: ""

    val adapter: IntegrationInfo
        get() = adapterInfo

    val sdk: IntegrationInfo
        get() = sdkInfo

    val configuration: IntegrationInfo
        get() = stateInfo
}
