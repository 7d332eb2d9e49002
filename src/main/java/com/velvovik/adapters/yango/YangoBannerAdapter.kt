/*
 * Loads a Yandex banner view for a banner request and exposes it to mediation. load creates the
 * view and checks that it can be shown. It then sets the size, listener and layout params and
 * starts the request. onAdLoaded or onAdFailedToLoad then settles the stored request once and
 * clears it. createView reapplies adaptive layout params from the request it receives. destroy
 * detaches the listener before destroying the view.
 */
package com.velvovik.adapters.yango

import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.AdLoadable
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.cleversolutions.ads.AdError
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

internal class YangoBannerAdapter : BaseAd2(), MediationViewProvider,
    AdLoadable, BannerAdEventListener {

    private var request: BannerRequest? = null
    private var bannerView: BannerAdView? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // This throws if load did not store a view or destroy has already cleared it.
        val view = bannerView!!
        val params = (request as BannerAdContent).createAdaptiveLayoutParams()
        view.layoutParams = params
        return view
    }

    override fun destroy() {
        super.destroy()
        val view = bannerView
        if (view != null) {
            bannerView = null
            view.setBannerAdEventListener(null)
            view.destroy()
        }
    }

    override fun load(request: AdLoadRequest) {
        request as AdLoadRequest
        val bannerRequest = request.asBannerRequest() as BannerRequest
        val context = AppServices.getApplication()
        val banner = BannerAdView(context)
        // The OS may keep the ad view from becoming visible
        banner.visibility = View.VISIBLE
        // The failure happens before the request or view is stored, so no Yandex callback can
        // follow it.
        if (banner.visibility != View.VISIBLE) {
            request.fail(AdError(2, "Ad blocked by OS"))
            return
        }
        this.request = bannerRequest
        bannerView = banner
        banner.setAdSize(YangoHelper.createBannerSize(bannerRequest))
        banner.setBannerAdEventListener(this)
        val layoutParams = (bannerRequest as BannerAdContent).createAdaptiveLayoutParams()
        banner.layoutParams = layoutParams
        banner.loadAd(YangoHelper.createAdRequest(request))
    }

    override fun onAdClicked() {
        val listener = listener
        if (listener != null) {
            listener.onAdClicked(this)
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        request?.let {
            YangoHelper.reportLoadError(it, error)
        }
        request = null
    }

    override fun onAdLoaded() {
        // creativeId becomes null when the view, its ad info or every creative id is missing.
        creativeId = bannerView?.adInfo?.let {
            YangoHelper.getCreativeId(it)
        }
        val request = request
        if (request != null) {
            request as BannerAdContent
            request.showAdWithoutListener(this)
        }
        // This is cleared in every case, so the request completes at most once.
        this.request = null
    }

    override fun onImpression(data: ImpressionData?) {
        // Revenue parsing and forwarding of the impression are done in YangoHelper.
        YangoHelper.reportImpression(this, data)
    }
}
