/*
 * Shows an Audience Network AdView as a mediated banner. Construction sizes the view and starts
 * the load at once, with this object as the listener. The first load result, success or error, is
 * reported to the pending request, which is then cleared so that later callbacks report nothing.
 * Clicks and impressions go to the listener that BaseAd2 holds, and destroy releases both the base
 * state and the native view.
 */
package com.velvovik.adapters.facebook

import android.view.View
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

internal class FacebookBannerAd(
    request: BannerRequest,
    fbSize: AdSize
) : BaseAd2(), AdListener, MediationViewProvider, BindableRequest {

    /**
     * Null once a load result has been reported; it gates onAdLoaded and onError.
     */
    private var request: BannerRequest? = request

    private val adView: AdView

    init {
        val content = request as BannerAdContent
        val params = content.createLayoutParams()
        // Throws if no supported size is close to the requested one; only the height is taken from
        // the matched size, and the width stays as createLayoutParams set it.
        val size = content.adSize.findClosestSize()!!
        val services = AppServices.contextService
        params.height = size.heightPixels(services.application!!)
        adView = AdView(services.application, content.unitId, fbSize)
        adView.layoutParams = params
        // Mediation data is set before loadAd is called.
        adView.attachMediationData(content)
        adView.loadAd(adView.buildLoadAdConfig()
            .withAdListener(this)
            .withBid(content.payload)
            .build())
    }

    /**
     * Returns the view built in the constructor, whatever request and listener are passed.
     */
    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        return adView
    }

    override fun onAdClicked(ad: Ad) {
        listener?.onAdClicked(this)
    }

    override fun onAdLoaded(ad: Ad) {
        // Hands this banner to the content for display.
        request?.let {
            (it as BannerAdContent).showAdWithoutListener(this)
        }
        request = null
    }

    override fun onError(ad: Ad, error: AdError) {
        request?.let {
            (it as AdLoadRequest).fail(error.toAdError())
        }
        request = null
    }

    override fun onLoggingImpression(ad: Ad) {
        listener?.onAdImpression(this)
    }

    /**
     * Releases the base state first and then the Audience Network view.
     */
    override fun destroy() {
        super.destroy()
        adView.destroy()
    }
}
