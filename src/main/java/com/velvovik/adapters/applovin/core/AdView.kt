/*
 * Builds a placeholder view whose layout params match the banner's size, so the container reserves
 * the ad's space even when the ad brings no view.
 */
package com.velvovik.adapters.applovin.core

import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.services.AppServices
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdSize

/** Views the MAX bridge hands over for a banner. */
internal object AdView {

    /**
     * An empty view of the banner's size, for an ad that gives no view of its own: a medium
     * rectangle takes that size, any other format the size the request asks for.
     */
    fun createDummyView(request: BannerAdContent, format: AdFormat): View {
        val context = AppServices.contextService.getContext()
        val view = View(context)
        view.layoutParams = if (format == AdFormat.MEDIUM_RECTANGLE) {
            // The fixed medium rectangle size is converted to pixels for this context, with x as
            // the width and y as the height.
            val size = AdSize.MEDIUM_RECTANGLE.toPixels(context)
            ViewGroup.LayoutParams(size.x, size.y)
        } else request.createLayoutParams()
        return view
    }
}
