/*
 * Connects a Mintegral banner view to the mediation layer. The first load result, success or
 * failure, completes the pending loadRequest and clears it. After that, impressions, clicks and
 * full-screen open and close events go to the listener inherited from BaseAd2. createView returns
 * the bannerView that was assigned earlier, and destroy hands that view to a RevenueRefreshTask
 * posted on the main thread.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.base.MainThreadRunner
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds
import helpers.toAdError

internal class MintegralBannerAd : BaseAd2(), MediationViewProvider, BindableRequest, BannerAdListener {

    var loadRequest: BannerRequest? = null
    var bannerView: MBBannerView? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // bannerView must be assigned before the view is requested, because the !! throws when it
        // is null.
        val view = bannerView!!
        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
        return view
    }

    override fun destroy() {
        super.destroy()
        bannerView?.let {
            // The field is cleared before posting, so a second destroy finds null and posts
            // nothing.
            bannerView = null
            MainThreadRunner.post(RevenueRefreshTask(it, 5))
        }
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        creativeId = bannerView?.creativeIdWithUnitId
        // On success the request is cast to BannerAdContent, so it must be one. Clearing it
        // afterwards means a repeated load callback completes nothing.
        loadRequest?.let {
            (it as BannerAdContent).showAdWithoutListener(this)
        }
        loadRequest = null
    }

    override fun onLoadFailed(ids: MBridgeIds?, reason: String?) {
        // The request is cast to AdLoadRequest for the failure, and the reason string becomes the
        // AdError.
        loadRequest?.let {
            (it as AdLoadRequest).fail(reason.toAdError())
        }
        loadRequest = null
    }

    override fun onLogImpression(ids: MBridgeIds?) {
        listener?.onAdShown(this)
    }

    override fun onClick(ids: MBridgeIds?) {
        listener?.onAdClicked(this)
    }

    override fun showFullScreen(ids: MBridgeIds?) {
        listener?.onAdOpened(this)
    }

    override fun closeFullScreen(ids: MBridgeIds?) {
        listener?.onAdClosed(this)
    }

    override fun onLeaveApp(ids: MBridgeIds?) {
    }

    override fun onCloseBanner(ids: MBridgeIds?) {
    }
}
