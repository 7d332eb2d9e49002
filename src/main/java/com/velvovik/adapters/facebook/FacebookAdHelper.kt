/*
 * Adapts Audience Network ads to the mediation layer: converts its errors to CAS ad errors and
 * passes optional mediation data from the load request onto an ad before it loads.
 */
package com.velvovik.adapters.facebook

import com.velvovik.internal.content.AbstractExtras
import com.velvovik.mediation.core.AdContext
import com.cleversolutions.ads.AdError
import com.facebook.ads.Ad
import com.facebook.ads.ExtraHints

// Maps Audience Network error codes to CAS ad errors
internal fun com.facebook.ads.AdError.toAdError(): AdError {
    // Network and no-fill codes map to their named CAS errors, code 7001 maps to NOT_READY, code
    // 7003 keeps its message under code 10, and every other code keeps its message under code 0.
    return when (errorCode) {
        com.facebook.ads.AdError.NETWORK_ERROR_CODE -> AdError.NO_CONNECTION
        com.facebook.ads.AdError.NO_FILL_ERROR_CODE -> AdError.NO_FILL
        7001 -> AdError.NOT_READY
        7003 -> AdError(10, errorMessage)
        else -> AdError(0, errorMessage)
    }
}

/**
 * The request must be an AbstractExtras or the cast throws; when it has no "meta_watermark"
 * string, the ad is left without extra hints.
 */
internal fun Ad.attachMediationData(request: AdContext) {
    val markup = (request as AbstractExtras).getString("meta_watermark")
    if (markup != null) {
        setExtraHints(ExtraHints.Builder().mediationData(markup).build())
    }
}
