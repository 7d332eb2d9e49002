package com.velvovik.internal.mediation

import com.velvovik.mediation.core.AdapterInitRequest
import com.velvovik.mediation.core.MediationAdapter
import com.cleversolutions.ads.AdError

/**
 * Placeholder adapter. Its config always carries an init error, and it never reports itself
 * initialized.
 */
internal object InvalidAdapter : MediationAdapter("") {

    init {
        config.initError = AdError(0, "Adapter is not valid")
    }

    override val adapterVersion = "1.0.0.0"
    override val SDKVersion = "1.0.0"

    /**
     * Reading the activity class always throws instead of returning null.
     */
    override val activityClass: Class<*>?
        get() = throw ClassNotFoundException()

    override val isInitialized: Boolean
        get() = false

    override fun initAds(request: AdapterInitRequest) {
    }
}
