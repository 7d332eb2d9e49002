/*
 * Wraps a single bid in a banner ad whose view is one NativeAdLayout built in the constructor. The
 * constructor sizes that view from the bid, falling back to the request's ad size when the bid has
 * none, and fills the layout configuration. loadAd later attaches the current activity, registers
 * this object as the view's bridge and starts either video or static rendering. createView hands
 * out that same view, and destroy releases it after the base cleanup.
 */
package com.velvovik.adapters.exchange.bridge

import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.api.exceptions.AdRenderException
import com.velvovik.adapters.exchange.api.rendering.NativeAdLayout
import com.velvovik.adapters.exchange.configuration.AdConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.BidData
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.MediationAdCallbacks
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import utils.dpToPx

class ExchangeBannerAd(
    request: BannerRequest,
    val bid: BidData
) : BaseAd2(), MediationViewProvider, MediationAdCallbacks {

    private val videoView: NativeAdLayout
    var request: BannerRequest?

    init {
        val config = AdConfiguration()
        // Rejects requests that are not backed by ad content
        request as BaseAdContent
        val services = AppServices.activityContext
        videoView = NativeAdLayout(services.application, config)
        this.request = request
        // The request's size is used only when both bid dimensions are zero, and the request must
        // then be a BannerAdContent or the cast throws; a 320x0 bid keeps its zero height.
        if (bid.width == 0 && bid.height == 0) {
            val banner = request as BannerAdContent
            bid.width = banner.adSize.width
            bid.height = banner.adSize.height
        }
        val application = services.application
        // Layout params get pixel values converted from the dp bid size, while config.size below
        // keeps the unconverted dp values.
        videoView.layoutParams = ViewGroup.LayoutParams(
            application.dpToPx(bid.width),
            application.dpToPx(bid.height)
        )
        config.size = Size(bid.width, bid.height)
        config.mode = 1
    }

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // The same view instance is returned on every call; the request and listener arguments are
        // not used.
        overrideImpressionHandling(videoView)
        return videoView
    }

    override fun destroy() {
        super.destroy()
        videoView.release()
    }

    override fun loadAd(request: AdRequest) {
        // The stored request is replaced by the banner form of the load request before rendering
        // starts.
        this.request = (request as AdLoadRequest).asBannerRequest()
        val activity = AppServices.activityContext.activity
        val view = videoView
        val bid = bid
        if (activity != null) {
            view.setActivityForVideo(activity)
        }
        // Set before rendering starts, so the bridge is in place by the time startVideo or
        // startRendering runs.
        view.adBridge = this
        try {
            if (bid.isVideo) {
                view.startVideo(bid)
            } else {
                view.startRendering(bid)
            }
        } catch (e: AdRenderException) {
            view.reportError(e)
        }
    }
}
