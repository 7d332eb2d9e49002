/*
 * Wraps a banner from the newer IronSource banner loader API as a mediation ad. loadRequest must
 * be set before the load callbacks arrive. onBannerAdLoaded or onBannerAdLoadFailed settles that
 * request once and then clears it. On success the loaded view is kept in bannerView, which
 * createView hands out and destroy detaches and releases. Shown and click events from the view go
 * to the ad's current listener, if one is attached.
 */
package com.velvovik.adapters.ironsource.demand

import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener
import com.unity3d.ironsourceads.banner.BannerAdView
import com.unity3d.ironsourceads.banner.BannerAdViewListener

internal class IronSourceBannerAd : BaseAd2(), MediationViewProvider, BindableRequest,
    BannerAdLoaderListener, BannerAdViewListener {

    // Pending load request, cleared once the load completes
    @JvmField
    var loadRequest: BannerRequest? = null
    @JvmField
    var bannerView: BannerAdView? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        // This throws if no banner has loaded yet, so it must only be called after
        // onBannerAdLoaded has stored a view.
        return bannerView!!
    }

    override fun destroy() {
        super.destroy()
        // The field is cleared before the view is released, so a repeated destroy returns early.
        // Removing the listener first stops the view from sending further events to this object.
        val bannerView = bannerView ?: return
        this.bannerView = null
        bannerView.setListener(null)
        bannerView.destroy()
    }

    // Listener implementation

    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        bannerView = bannerAdView
        // Registering this object is what routes the view's shown and click events to
        // onBannerAdShown and onBannerAdClicked.
        bannerAdView.setListener(this)
        // creativeId is set before the request is told of the result, so the request can already
        // see it.
        creativeId = bannerAdView.adInfo.adId
        (loadRequest as BannerAdContent?)?.showAdWithoutListener(this)
        // Clearing the request means a later callback cannot settle it a second time.
        loadRequest = null
    }

    override fun onBannerAdLoadFailed(error: IronSourceError) {
        (loadRequest as AdLoadRequest?)?.fail(IronSourceErrors.toAdError(error))
        loadRequest = null
    }

    override fun onBannerAdShown(bannerAd: BannerAdView) {
        val listener = listener ?: return
        listener.onAdShown(this)
    }

    override fun onBannerAdClicked(bannerAd: BannerAdView) {
        val listener = listener ?: return
        listener.onAdClicked(this)
    }

}
