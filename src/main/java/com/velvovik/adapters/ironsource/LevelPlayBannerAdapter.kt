/*
 * Wraps a LevelPlay banner view so that the mediation core can use it, and forwards the banner's
 * load, display, click and impression callbacks. The request field holds the pending load.
 * Whichever of onAdLoaded or onAdLoadFailed runs first clears it and reports to it, so any later
 * load callback finds null and does nothing. On success the registry resolves the core ad data,
 * which impression callbacks then pass along. createView only returns the existing bannerView, so
 * that view must be assigned before it is asked for.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import com.velvovik.adapters.ironsource.core.LevelPlayRequestRegistry
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.google.common.util.concurrent.E_2
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

internal class LevelPlayBannerAdapter : BaseAd2(), MediationViewProvider, BindableRequest,
    LevelPlayBannerAdViewListener, LevelPlayImpressionDataListener {

    // Both are assigned by the code that creates this adapter.
    lateinit var bannerView: LevelPlayBannerAdView
    var request: BannerRequest? = null
    /**
     * Set in onAdLoaded and cleared in destroy, so impression callbacks pass null before a load or
     * after destroy.
     */
    private var adData: Ad2? = null

    /**
     * Both arguments are ignored, and every call returns the same view instance.
     */
    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        return bannerView
    }

    override fun destroy() {
        super.destroy()
        adData = null
        // Reading bannerView here throws UninitializedPropertyAccessException if it was never
        // assigned.
        bannerView.destroy()
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        request?.let {
            // The request is cleared before it is reported to, so a repeated load callback cannot
            // settle it twice.
            request = null
            // adData is resolved before the request is cast to BannerAdContent and notified, and
            // that cast throws if the request is not one.
            adData = LevelPlayRequestRegistry.resolveCoreAd(this, it, adInfo)
            (it as BannerAdContent).onBannerLoaded(this)
        }
    }

    override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {
        // The listener is nullable, so display events are dropped when none is bound.
        listener?.onAdDisplayFailed(this, IronSourceErrors.toAdError(error))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        listener?.onAdClicked(this)
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        request?.let {
            request = null
            // This cast throws ClassCastException unless the request is an AdLoadRequest. Past it,
            // the smart cast gives access to unitId and fail.
            it as AdLoadRequest
            // The bridge stored under this unit id is taken out of the map and, if one existed,
            // given the fixed loss arguments before the request fails.
            LevelPlayRequestRegistry.bridges
                .remove(it.unitId)
                ?.reportLoss(0.0, 33)
            it.fail(IronSourceErrors.toAdError(error))
        }
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        E_2.w(this, impressionData, adData)
    }
}
