/*
 * Loads a Vungle banner for one banner request and hands it to mediation as a view. load picks a
 * Vungle size and layout params from the request, then creates the VungleBannerView and starts
 * loading it. The request is kept until onAdLoaded or onAdFailedToLoad settles it and clears it.
 * Click, play-failure and impression callbacks go to the listener held by BaseAd2 when one is set.
 * createView returns the stored view, so it needs load to have run and destroy not to have run.
 */
package com.velvovik.adapters.vungle

import android.view.View
import android.view.ViewGroup
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.base.MainThreadRunner
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleAdSize
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleBannerView
import com.vungle.ads.VungleError
import errors.toAdError

internal class VungleBannerAdapter : BaseAd2(), BannerAdListener,
    MediationViewProvider, AdLoadable {

    /**
     * The pending request is non-null only between load and the first load callback, so a later
     * callback finds null and does nothing.
     */
    private var request: BannerRequest? = null
    private var bannerView: VungleBannerView? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // This throws if load has not created the view or destroy has already cleared it.
        return bannerView!!
    }

    override fun destroy() {
        super.destroy()
        val view = bannerView
        if (view != null) {
            // The field is cleared and the listener detached before the view is handed to the
            // posted task, so Vungle callbacks that arrive after destroy no longer reach this
            // adapter.
            bannerView = null
            view.adListener = null
            MainThreadRunner.post(RevenueRefreshTask(view, 8))
        }
    }

    override fun load(request: AdLoadRequest) {
        request as AdLoadRequest
        val bannerRequest = request.asBannerRequest()
        this.request = bannerRequest as BannerRequest
        bannerRequest as BannerAdContent
        val desiredSize = bannerRequest.adSize
        val layoutParams: ViewGroup.LayoutParams
        val desiredVungleSize: VungleAdSize
        // Adaptive or inline sizes are used only when Vungle reports the unit as inline. For
        // example, an adaptive 320x50 request for a unit that is not inline falls to the else
        // branch and gets a fixed size from sizeIndex.
        if ((desiredSize.isAdaptive || desiredSize.isInline)
            && VungleAds.isInline(request.unitId)
        ) {
            layoutParams = bannerRequest.createAdaptiveLayoutParams()
            desiredVungleSize = VungleAdSize.getAdSizeWithWidthAndHeight(
                desiredSize.width, desiredSize.height)
        } else {
            layoutParams = bannerRequest.createLayoutParams()
            // sizeIndex 1 maps to leaderboard and 2 to MREC; any other value, 0 included, maps to
            // the standard banner.
            desiredVungleSize = when (bannerRequest.sizeIndex) {
                1 -> VungleAdSize.BANNER_LEADERBOARD
                2 -> VungleAdSize.MREC
                else -> VungleAdSize.BANNER
            }
        }

        val view = VungleBannerView(AppServices.getApplication(), request.unitId, desiredVungleSize)
        // The listener is attached before load starts, so this adapter receives every load
        // callback.
        view.adListener = this
        view.layoutParams = layoutParams
        view.load(request.payload)
        bannerView = view
    }

    override fun onAdClicked(baseAd: BaseAd) {
        val listener = listener
        if (listener != null) {
            listener.onAdClicked(this)
        }
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        request?.fail(adError.toAdError())
        request = null
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        val listener = listener
        if (listener != null) {
            listener.onAdFailedToShow(this, adError.toAdError())
        }
    }

    override fun onAdImpression(baseAd: BaseAd) {
        val listener = listener
        if (listener != null) {
            listener.onAdImpression(this)
        }
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        // The creative id comes from the loaded ad before the request is completed with this
        // adapter.
        creativeId = baseAd.creativeId
        val request = request
        if (request != null) {
            request as BannerAdContent
            request.showAdWithoutListener(this)
        }
        // This is cleared even when the request was already null, so each request is completed at
        // most once.
        this.request = null
    }

    override fun onAdEnd(baseAd: BaseAd) {
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {
    }

    override fun onAdStart(baseAd: BaseAd) {
    }
}
