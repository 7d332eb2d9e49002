/*
 * Receives InMobiNative callbacks for one pending NativeAdRequest. The first load result consumes
 * the request. A failure fails it, and a success wraps the native ad in an InMobiNativeAd, applies
 * the creative info, keeps it as ad and notifies the request. Click, full-screen and impression
 * events are forwarded through the stored ad's listener.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener

internal class InMobiNativeEventListener : NativeAdEventListener(), BindableRequest {

    var request: NativeAdRequest? = null
    var ad: InMobiNativeAd? = null

    override fun onAdClicked(inMobiAd: InMobiNative) {
        ad?.listener?.onAdClicked(ad!!)
    }

    override fun onAdFullScreenDismissed(inMobiAd: InMobiNative) {
        ad?.listener?.onAdDismissed(ad!!)
    }

    override fun onAdFullScreenDisplayed(inMobiAd: InMobiNative) {
        ad?.listener?.onAdDisplayed(ad!!)
    }

    override fun onAdImpression(inMobiAd: InMobiNative) {
        ad?.listener?.onAdImpression(ad!!)
    }

    /**
     * A null request is skipped by the safe cast. The request is cleared while any earlier ad is
     * kept.
     */
    override fun onAdLoadFailed(inMobiAd: InMobiNative, status: InMobiAdRequestStatus) {
        (request as AdLoadRequest?)?.fail(status.toAdError())
        request = null
    }

    override fun onAdLoadSucceeded(inMobiAd: InMobiNative, info: AdMetaInfo) {
        // The request is cleared before notifying, so a duplicate success returns here.
        val request = request ?: return
        this.request = null
        val ad = InMobiNativeAd(inMobiAd)
        info.applyCreative(ad, request)
        this.ad = ad
        (request as AdLoadRequest).notifyLoaded(ad)
    }
}
