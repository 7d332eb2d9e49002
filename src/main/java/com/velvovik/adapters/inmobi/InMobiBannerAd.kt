/*
 * Wraps an InMobiBanner as a mediation ad that also serves as a bidding ad and a bindable request.
 * The constructor builds the banner on the application context and wires InMobiBannerEventListener
 * with this ad and the request. It places the banner in a FrameLayout sized from the request's
 * layout params and starts loading at once. The load path and revenuePrecision depend on whether
 * the request carries a payload or is a PreloadRequest. loadAd later points the listener at a new
 * request and schedules a BannerLoadTask on the main thread.
 */
package com.velvovik.adapters.inmobi

import android.widget.FrameLayout
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.PreloadRequest
import com.velvovik.sdk.base.MainThreadRunner
import com.inmobi.ads.InMobiBanner

internal class InMobiBannerAd(
    request: BannerRequest,
    placementId: Long
) : BaseAd2(),
    BiddingAd,
    BindableRequest {

    /**
     * Its ad and request fields are set in init before setListener, so SDK callbacks can route
     * results back.
     */
    private val eventListener = InMobiBannerEventListener()
    private val banner: InMobiBanner

    override fun getBidResponse(): String = "Not used"

    init {
        eventListener.ad = this
        eventListener.request = request
        // Casts fail with ClassCastException unless the request is also a BaseAdContent,
        // BannerAdContent and AdLoadRequest.
        request as BaseAdContent
        val context = AppServices.contextService.application
        val baner = InMobiBanner(context, placementId)
        banner = baner
        baner.setExtras(request.buildExtras())
        // With auto refresh off, new creatives arrive only through the load calls below or through
        // loadAd.
        baner.setEnableAutoRefresh(false)
        baner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        baner.setListener(eventListener)

        // The container takes the request's layout params, and the banner is added with the same
        // width and height.
        val container = FrameLayout(context)
        val layoutParams = (request as BannerAdContent).createLayoutParams()
        container.layoutParams = layoutParams
        container.addView(baner, FrameLayout.LayoutParams(layoutParams.width, layoutParams.height))

        val payload = (request as AdLoadRequest).payload
        // A payload loads from its bytes with precision 1. Without one, a PreloadRequest uses the
        // preload manager with precision 1. Any other request does a plain load with precision 2.
        if (payload != null) {
            revenuePrecision = 1
            baner.load(payload.toByteArray())
        } else {
            if (request is PreloadRequest) {
                revenuePrecision = 1
                baner.preloadManager.preload()
            } else {
                revenuePrecision = 2
                baner.load()
            }
        }
    }

    override fun notifyLoss(winnerNetworkPrice: Double, loserExchange: Int, externalReason: Int) {
    }

    /**
     * Rebinds the listener to the banner form of the new request so the next callbacks report to
     * it.
     */
    override fun loadAd(request: AdLoadRequest, winnerNetworkPrice: Double, lossExchange: Int) {
        val data = request.asBannerRequest() as BannerRequest
        eventListener.request = data
        MainThreadRunner.runInMain(BannerLoadTask(banner, 0))
    }
}
