/*
 * Bridges InMobiBanner callbacks to the mediation layer through two mutable fields. request is
 * consumed by the first load result, while ad receives click, dismiss, display and impression
 * events. Fetch and load failures fail the pending request and clear both fields. A successful
 * load replaces ad with a BannerViewAd around the banner and notifies the request.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.adapters.google.BannerViewAd
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BaseAd2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

internal class InMobiBannerEventListener : BannerAdEventListener() {

    var request: BannerRequest? = null
    var ad: BaseAd2? = null

    override fun onAdClicked(inMobiAd: InMobiBanner, eventInfo: MutableMap<Any, Any>) {
        // The ?. chain skips the call when ad or its listener is null.
        ad?.listener?.onAdClicked(ad!!)
    }

    override fun onAdDismissed(inMobiAd: InMobiBanner) {
        ad?.listener?.onAdDismissed(ad!!)
    }

    override fun onAdDisplayed(inMobiAd: InMobiBanner) {
        ad?.listener?.onAdDisplayed(ad!!)
    }

    override fun onAdFetchFailed(inMobiAd: InMobiBanner, status: InMobiAdRequestStatus) {
        // The request is failed only if one is still pending. Both fields are then cleared, so
        // later forwarded events do nothing.
        if (request != null) {
            (request as AdLoadRequest).fail(status.toAdError())
        }

        request = null
        ad = null
    }

    override fun onAdFetchSuccessful(inMobiAd: InMobiBanner, info: AdMetaInfo) {
        // Both fields are dropped only when applyBidInfo returns true, and then a following
        // onAdLoadSucceeded returns early. On false they stay for that callback.
        if (info.applyBidInfo(ad, request)) {
            request = null
            ad = null
        }
    }

    override fun onAdImpression(inMobiAd: InMobiBanner) {
        ad?.listener?.onAdImpression(ad!!)
    }

    override fun onAdLoadFailed(inMobiAd: InMobiBanner, status: InMobiAdRequestStatus) {
        // A load failure is handled exactly like a fetch failure.
        onAdFetchFailed(inMobiAd, status)
    }

    override fun onAdLoadSucceeded(inMobiAd: InMobiBanner, info: AdMetaInfo) {
        // The request is cleared before notifying, so a repeated success returns here. Later
        // events go to the new BannerViewAd instead of the original ad.
        val request = request ?: return
        this.request = null
        val ad = BannerViewAd(inMobiAd)
        info.applyCreative(ad, request)
        this.ad = ad
        (request as BannerAdContent).notifyBannerLoaded(ad)
    }
}
