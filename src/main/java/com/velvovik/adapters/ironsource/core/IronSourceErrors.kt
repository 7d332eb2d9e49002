/*
 * The two overloads map the two error types the same way. Only the no-fill code becomes the shared
 * no-fill error; any other code becomes an internal error that keeps the original message but
 * drops the original code.
 */
package com.velvovik.adapters.ironsource.core

import com.cleversolutions.ads.AdError
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdError

/** The ironSource and LevelPlay errors as the SDK's: no ads to show is no fill, the rest keep their message. */
object IronSourceErrors {
    fun toAdError(error: IronSourceError): AdError =
        if (error.errorCode == IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW) AdError.NO_FILL
        else AdError(AdError.INTERNAL_ERROR, error.errorMessage)

    fun toAdError(error: LevelPlayAdError): AdError =
        if (error.errorCode == LevelPlayAdError.ERROR_CODE_NO_FILL) AdError.NO_FILL
        else AdError(AdError.INTERNAL_ERROR, error.errorMessage)
}
