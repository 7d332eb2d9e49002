/*
 * Groups a network's three report lines under a name that is never null. The getters below return
 * the current value of the matching field, so reassigning a field changes what they give.
 */
package com.velvovik.internal.integration

/** A network's part of the integration report: its adapter, its SDK and its configuration state. */
class IntegrationEntry(name: String?, adapterInfo: IntegrationInfo = IntegrationInfo()) {
    /** The network's name, empty when it has none. */
    @JvmField
    val name: String = name.orEmpty()

    @JvmField
    var adapterInfo: IntegrationInfo = adapterInfo

    @JvmField
    var sdkInfo: IntegrationInfo = IntegrationInfo()

    @JvmField
    var stateInfo: IntegrationInfo = IntegrationInfo()

    /** The lines under the names the report printer reads. */
    val adapter: IntegrationInfo
        get() = adapterInfo

    val sdk: IntegrationInfo
        get() = sdkInfo

    val configuration: IntegrationInfo
        get() = stateInfo
}
