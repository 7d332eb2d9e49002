/*
 * Loads an Audience Network interstitial as soon as it is constructed and shows it on request. The
 * load result goes once to the pending request, which is then set to null. Display, click,
 * impression and dismissal callbacks are forwarded to the listener held by BaseAd2.
 */
package com.velvovik.adapters.facebook

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.InterstitialAdRequest
import com.cleversolutions.ads.AdError
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

internal class FacebookInterstitialAd(
    request: InterstitialAdRequest
) : BaseAd2(), FullScreenAd, BindableRequest, InterstitialAdListener {

    /**
     * Cleared after the first load result so that a second callback is not reported.
     */
    private var request: InterstitialAdRequest? = request

    /**
     * Inside apply, this is the InterstitialAd, so the listener must be named with
     * this@FacebookInterstitialAd.
     */
    private val interstitialAd = InterstitialAd(
        AppServices.contextService.application,
        (request as AdLoadRequest).unitId
    ).apply {
        attachMediationData(request)
        loadAd(buildLoadAdConfig()
            .withAdListener(this@FacebookInterstitialAd)
            .withBid(request.payload)
            .build())
    }

    override fun destroy() {
        super.destroy()
        interstitialAd.destroy()
    }

    /**
     * An invalidated ad is not shown; the caller's listener gets EXPIRED instead.
     */
    override fun showScreen(listener: AdEventListener) {
        if (interstitialAd.isAdInvalidated) {
            listener.onAdShowFailed(this, AdError.EXPIRED)
        } else {
            interstitialAd.show()
        }
    }

    override fun onAdClicked(ad: Ad?) {
        listener?.onAdClicked(this)
    }

    /**
     * The request is notified and then dropped.
     */
    override fun onAdLoaded(ad: Ad?) {
        request?.notifyLoaded(this)
        request = null
    }

    override fun onError(ad: Ad, error: com.facebook.ads.AdError) {
        request?.let {
            (it as AdLoadRequest).fail(error.toAdError())
        }
        request = null
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        listener?.onAdClosed(this)
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        listener?.onAdDisplayed(this)
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener?.onAdImpression(this)
    }

}
