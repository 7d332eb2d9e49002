/*
 * Holds a banner request's AdSize, a size bucket derived from it, and a format that follows the
 * size. setSize keeps all three in step, and the layout builders turn the size into pixels using
 * the display density.
 */
package com.velvovik.internal.content.banner

import android.view.ViewGroup
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdSize

open class BannerAdContent(
    format: AdFormat,
    casId: String,
) : AdLoadRequest(format, casId), BannerRequest {

    /**
     * Size bucket: 0 BANNER, 1 LEADERBOARD, 2 MEDIUM_RECTANGLE, 3 any other size. Medium-rectangle
     * and native requests start in bucket 2.
     */
    var sizeIndex: Int = if (format == AdFormat.MEDIUM_RECTANGLE || format == AdFormat.NATIVE) 2 else 0

    var adSize: AdSize = if (sizeIndex == 2) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER

    override fun setSize(value: AdSize) {
        if (adSize != value) {
            adSize = value
            // The bucket comes from the closest standard size. For example, setting
            // MEDIUM_RECTANGLE gives bucket 2 and, unless the format is NATIVE, format
            // MEDIUM_RECTANGLE. An inline size in another bucket gives INLINE_BANNER.
            val size = value.findClosestSize()
            sizeIndex = when {
                size == AdSize.BANNER -> 0
                size == AdSize.LEADERBOARD -> 1
                size == AdSize.MEDIUM_RECTANGLE -> 2
                else -> 3
            }

            if (format != AdFormat.NATIVE) {
                format = when {
                    sizeIndex == 2 -> AdFormat.MEDIUM_RECTANGLE
                    value.isInline() -> AdFormat.INLINE_BANNER
                    else -> AdFormat.BANNER
                }
            }
        }
    }

    override fun isAllowed(request: AdLoadRequest): Boolean {
        if (request is BannerRequest) {
            val bannerRequest = request as BannerAdContent
            // A banner request is allowed only if its size fits inside this one in both width and
            // height. Any other request is always allowed.
            return bannerRequest.adSize.width <= adSize.width
                    && bannerRequest.adSize.height <= adSize.height
        }
        return true
    }

    override fun copyFrom(request: AdLoadRequest) {
        super.copyFrom(request)
        if (request is BannerRequest) {
            val bannerRequest = request as BannerAdContent
            // Both fields are copied directly rather than through setSize, so the format is not
            // recalculated here.
            adSize = bannerRequest.adSize
            sizeIndex = bannerRequest.sizeIndex
        }
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val size = adSize
        val metrics = AppServices.contextService.getContext().resources.displayMetrics

        // Buckets 0 to 2 snap to the standard dimensions. Bucket 3 uses adSize as it is.
        val actualSize = when (sizeIndex) {
            0 -> AdSize.BANNER
            1 -> AdSize.LEADERBOARD
            2 -> AdSize.MEDIUM_RECTANGLE
            else -> size
        }

        // dp becomes px rounded half up: 50 dp at density 2.75 gives 137.5 + 0.5 = 138 px.
        return ViewGroup.LayoutParams(
            (actualSize.width * metrics.density + 0.5f).toInt(),
            (actualSize.height * metrics.density + 0.5f).toInt(),
        )
    }

    fun createAdaptiveLayoutParams(): ViewGroup.LayoutParams {
        val size = adSize
        val metrics = AppServices.contextService.getContext().resources.displayMetrics

        // Any height of 250 or more is replaced by MEDIUM_RECTANGLE's height. The width stays as
        // in adSize.
        val maxHeight = if (size.height < 250) size.height else AdSize.MEDIUM_RECTANGLE.height
        return ViewGroup.LayoutParams(
            (size.width * metrics.density + 0.5f).toInt(),
            (maxHeight * metrics.density + 0.5f).toInt(),
        )
    }

    fun showAdWithoutListener(ad: MediationViewProvider) {
        deliverAd(ad, null)
    }
}
