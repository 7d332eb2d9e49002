/*
 * Wraps an interstitial from the newer IronSource loader API as a full-screen mediation ad.
 * loadRequest must be set before the load callbacks arrive. onInterstitialAdLoaded stores the SDK
 * ad and reports success, onInterstitialAdLoadFailed reports the converted error, and both clear
 * the request. showScreen checks readiness, attaches this object as the ad's listener and starts
 * the show. After that, shown, failed, dismissed and click events go to the current listener.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.MediationAdCallback2
import com.cleversolutions.ads.AdError
import com.velvovik.adapters.ironsource.core.IronSourceErrors
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener

internal class IronSourceInterstitialAd : BaseAd2(), FullScreenAd, BindableRequest,
    InterstitialAdLoaderListener, InterstitialAdListener {

    // Pending load request, cleared once the load completes
    @JvmField
    var loadRequest: MediationAdCallback2? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun showScreen(listener: AdEventListener) {
        val interstitialAd = interstitialAd
        // A missing ad, or one that is no longer ready, is reported as NOT_READY and is not shown.
        if (interstitialAd == null || !interstitialAd.isReadyToShow) {
            listener.onAdFailedToShow(this, AdError.NOT_READY)
            return
        }

        // Without an activity the method returns without notifying the listener.
        val activity = listener.getActivity(this) ?: return
        // The listener is attached before show, so the events raised during the show reach this
        // object.
        interstitialAd.setListener(this)
        interstitialAd.show(activity)
        // Show-start is reported right after the SDK call, apart from the later
        // onInterstitialAdShown.
        listener.onAdShowStarted(this)
    }

    override fun destroy() {
        super.destroy()
        val interstitialAd = interstitialAd ?: return
        // The field is cleared first, so a repeated destroy returns early.
        this.interstitialAd = null
        interstitialAd.setListener(null)
        destroy()
    }

    override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        // creativeId is set before the success callback, so the request can already read it.
        creativeId = interstitialAd.adInfo.adId
        loadRequest?.onLoadSuccess(this)
        loadRequest = null
    }

    /**
     * The request is cast to AdLoadRequest to reach fail; if the request is null, nothing is
     * reported.
     */
    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        (loadRequest as AdLoadRequest?)?.fail(IronSourceErrors.toAdError(error))
        loadRequest = null
    }

    override fun onInterstitialAdShown(interstitialAd: InterstitialAd) {
        val listener = listener ?: return
        listener.onAdShown(this)
    }

    override fun onInterstitialAdFailedToShow(interstitialAd: InterstitialAd, error: IronSourceError) {
        val listener = listener ?: return
        listener.onAdFailedToShow(this, IronSourceErrors.toAdError(error))
    }

    override fun onInterstitialAdDismissed(interstitialAd: InterstitialAd) {
        val listener = listener ?: return
        listener.onAdDismissed(this)
    }

    override fun onInterstitialAdClicked(interstitialAd: InterstitialAd) {
        val listener = listener ?: return
        listener.onAdClicked(this)
    }
}
