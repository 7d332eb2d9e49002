/*
 * Connects a banner's video template to the NativeAdLayout that owns it. A loaded video is
 * announced to the request of the layout's bridge, and a failed one goes through the layout's
 * reportError. The view argument is not read.
 */
package com.velvovik.adapters.exchange.api.rendering

import callbacks.AdDetails
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.rendering.views.video.VideoViewBase

/** Hands the load result of a banner's video view to the request of the layout's bridge. */
class PickerFormatter(val layout: NativeAdLayout) : VideoViewBase() {
    override fun onVideoLoaded(view: NativeTemplate, adDetails: AdDetails) {
        // With no bridge attached, the load is ignored.
        val bridge = layout.adBridge ?: return
        bridge.request?.onBannerLoaded(bridge)
    }

    override fun onVideoError(view: NativeTemplate, exception: AdRenderException) {
        layout.reportError(exception)
    }
}
