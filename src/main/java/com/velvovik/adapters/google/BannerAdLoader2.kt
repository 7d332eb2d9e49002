/*
 * Converts a loaded Google banner into a mediation ad: on load, the held AdView is wrapped in a
 * BannerViewAd, the load result is applied to get a wrapper, and the banner request is notified.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterHelper
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.google.android.gms.ads.AdView

internal class BannerAdLoader2(request: AdContext) : BaseGoogleAdListener(request), BindableRequest {

    var adView: AdView? = null

    override fun onAdLoaded() {
        val adView = adView ?: return
        val bannerRequest = request as? BannerRequest ?: return

        val mediation = BannerViewAd(adView)
        wrapper = adView.responseInfo?.let { responseInfo ->
            request?.let { request ->
                AdapterHelper.applyLoadResult(mediation, this, responseInfo, request)
            }
        }

        mediationAd = mediation
        // Cleared before notifying, so later SDK failures are reported as show failures rather
        // than load failures.
        request = null
        bannerRequest.onAdLoaded(mediation)

        this.adView = null
    }
}
