/*
 * Turns InMobi interstitial events into mediation results. The loadListener field is the pending
 * request, and ad is the object that events are reported against. A fetch either completes a
 * bidding request through applyBidInfo, clearing both fields, or waits for onAdLoadSucceeded. That
 * method wraps the view in an InMobiFullscreenAd, which then receives display, click, impression,
 * reward and dismiss events. A failure at fetch or load fails the request and clears both fields.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.LoadSuccessListener
import com.cleversolutions.ads.AdError
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

internal class InMobiInterstitialListener : InterstitialAdEventListener() {

    /**
     * Cleared after the first success or failure, so each request is answered once.
     */
    var loadListener: LoadSuccessListener? = null

    var ad: BaseMediationAd? = null

    override fun onAdFetchSuccessful(view: InMobiInterstitial, info: AdMetaInfo) {
        // When applyBidInfo returns false, nothing is cleared and the listener waits for
        // onAdLoadSucceeded.
        if (info.applyBidInfo(ad, loadListener)) {
            loadListener = null
            ad = null
        }
    }

    override fun onAdFetchFailed(view: InMobiInterstitial, status: InMobiAdRequestStatus) {
        loadListener?.let { (it as AdLoadRequest).fail(status.toAdError()) }
        loadListener = null
        ad = null
    }

    override fun onAdLoadSucceeded(view: InMobiInterstitial, info: AdMetaInfo) {
        val listener = loadListener ?: return
        loadListener = null
        val ad = InMobiFullscreenAd(view)
        info.applyCreative(ad, listener)
        // Replaces the wrapper set at creation, so later show events go to the fullscreen ad.
        this.ad = ad
        listener.onLoadSuccess(ad)
    }

    /**
     * Load failure is handled exactly like fetch failure.
     */
    override fun onAdLoadFailed(view: InMobiInterstitial, status: InMobiAdRequestStatus) = onAdFetchFailed(view, status)

    override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
        this.ad?.apply {
            creativeId = info.creativeID
            listener?.onAdDisplayed(this)
        }
    }

    override fun onAdDisplayFailed(ad: InMobiInterstitial) {
        this.ad?.apply {
            // Display failure is reported with error code 0 and no message.
            listener?.onAdDisplayFailed(this, AdError(0))
        }
    }

    override fun onAdClicked(view: InMobiInterstitial, map: Map<Any, Any>) {
        ad?.apply {
            listener?.onAdClicked(this)
        }
    }

    override fun onAdImpression(view: InMobiInterstitial) {
        ad?.apply {
            listener?.onAdImpression(this)
        }
    }

    override fun onRewardsUnlocked(view: InMobiInterstitial, p1: Map<Any, Any>) {
        ad?.apply {
            listener?.onRewardsUnlocked(this)
        }
    }

    override fun onAdDismissed(view: InMobiInterstitial) {
        ad?.apply {
            listener?.onAdDismissed(this)
        }
    }
}
