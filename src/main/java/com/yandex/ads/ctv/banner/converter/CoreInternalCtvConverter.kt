/*
 * Adapts the internal ad to the core banner interface. wrapAd returns a private wrapper that
 * copies the unit ID and size into adInfo and translates bind results and listener callbacks.
 * Internal failure reasons arrive as strings and are matched to core enums by name, with a
 * catch-all when no name matches.
 */
package com.yandex.ads.ctv.banner.converter

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.CoreCtvAdBindingFailureReason
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason
import com.yandex.ads.ctv.banner.CoreCtvAdClickResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import com.yandex.ads.ctv.banner.CoreCtvBannerAdContainer
import com.yandex.ads.ctv.banner.CoreCtvBannerAdEventListener
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo
import com.yandex.ads.ctv.banner.CoreCtvBannerResponseAdSize
import com.yandex.ads.ctv.banner.CoreCtvImpressionData
import yads.InternalAd
import yads.InternalAdEventListener

/**
 * Wraps a loaded internal ad as a [CoreCtvBannerAd], so callers see only core types.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CoreInternalCtvConverter {

    fun wrapAd(ad: InternalAd): CoreCtvBannerAd = WrappedAd(ad)

    private class WrappedAd(private val ad: InternalAd) : CoreCtvBannerAd {

        // This is built once, when the wrapper is created. A flexible internal size maps to
        // FLEXIBLE and anything else to FIXED.
        override val adInfo = CoreCtvBannerAdInfo(
            adUnitId = ad.adUnitId,
            responseAdSize = CoreCtvBannerResponseAdSize(
                width = ad.adSize.width,
                height = ad.adSize.height,
                sizeType = if (ad.adSize.isFlexible) {
                    CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE
                } else {
                    CoreCtvBannerResponseAdSize.SizeType.FIXED
                },
            ),
        )

        override fun bind(container: CoreCtvBannerAdContainer): CoreCtvAdBindingResult {
            // A non-null error from the internal bind means failure. Null means the internal call
            // succeeded, but the container check below still applies.
            val error = ad.bind(container.viewGroup)
            if (error != null) {
                // A reason the core types do not know counts as a failed native bind.
                val reason = CoreCtvAdBindingFailureReason.entries.firstOrNull { it.name == error.reason }
                    ?: CoreCtvAdBindingFailureReason.NATIVE_BIND_FAILED
                return CoreCtvAdBindingResult.Failure(reason.toFailure(error.message))
            }
            // A bind that reports no error but leaves the container without children still fails
            // as EMPTY_CONTAINER, so Success is never returned for a blank slot.
            if (container.viewGroup.childCount == 0) {
                return CoreCtvAdBindingResult.Failure(CoreCtvAdBindingFailureReason.EMPTY_CONTAINER.toFailure())
            }
            return CoreCtvAdBindingResult.Success
        }

        override fun setAdEventListener(listener: CoreCtvBannerAdEventListener?) {
            // A null listener clears the internal one instead of being wrapped, so no further
            // callback reaches the removed listener.
            if (listener == null) {
                ad.setEventListener(null)
                return
            }
            ad.setEventListener(object : InternalAdEventListener {
                override fun onImpression(rawData: String?) {
                    // Impression data is wrapped only when present. A null raw string reaches the
                    // listener as null.
                    listener.onImpression(rawData?.let { CoreCtvImpressionData(it) })
                }

                override fun onClick(failureReason: String?, message: String?) {
                    if (failureReason == null) {
                        listener.onAdClicked(CoreCtvAdClickResult.Success)
                        return
                    }
                    val reason = CoreCtvAdClickFailureReason.entries.firstOrNull { it.name == failureReason }
                        ?: CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
                    // An unknown reason falls back to CLICK_HANDLING_FAILED. A missing message is
                    // replaced by the raw reason string, so the failure always carries some text.
                    listener.onAdClicked(CoreCtvAdClickResult.Failure(reason, message ?: failureReason))
                }
            })
        }
    }
}
