/*
 * A placeholder adapter with an empty name that always reports itself as uninitialized, carries a
 * preset error, ignores init requests and throws ClassNotFoundException when asked for its
 * activity class.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.core.AdapterInitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.cleversolutions.ads.AdError

internal object InvalidAdapter : MediationAdapter("") {

    init {
        config.lastError = AdError(0, "Adapter is not valid")
    }

    override fun getAdapterVersion() = "1.0.0.0"
    override fun getSDKVersion() = "1.0.0"

    override fun getActivityClass(): Class<*>? =
        throw ClassNotFoundException()

    override fun isInitialized(): Boolean =
        false

    override fun initAds(request: AdapterInitRequest) {
    }
}
