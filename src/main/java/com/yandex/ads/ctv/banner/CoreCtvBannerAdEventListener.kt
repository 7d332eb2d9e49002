package com.yandex.ads.ctv.banner

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

/**
 * All callbacks are annotated for delivery on the main thread.
 */
@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CoreCtvBannerAdEventListener {
    /**
     * impressionData is nullable, so implementations must handle an impression that arrives
     * without data.
     */
    fun onImpression(impressionData: CoreCtvImpressionData?)

    /**
     * Called when the ad is clicked with a typed result.
     *
     * Example:
     * ```
     * override fun onAdClicked(result: CoreCtvAdClickResult) {
     *     when (result) {
     *         is CoreCtvAdClickResult.Success -> {
     *             // click handled successfully
     *         }
     *
     *         is CoreCtvAdClickResult.Failure -> {
     *             // e.g. result.reason == CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
     *         }
     *     }
     * }
     * ```
     */
    fun onAdClicked(result: CoreCtvAdClickResult)
}
