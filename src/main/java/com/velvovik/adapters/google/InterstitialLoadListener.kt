/*
 * Receives Google interstitial load results and hands them to a mediation callback, settling that
 * callback at most once.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdLoadBridge
import com.velvovik.adapters.google.core.AdLoader
import com.velvovik.adapters.google.core.AdapterHelper
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationAdCallback2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Ad Listener used by mediation for interstitial ads.
 */
internal class InterstitialLoadListener : InterstitialAdLoadCallback(), AdLoader, BindableRequest {

    /**
     * Must be set before the load finishes; while it is null, both callbacks do nothing.
     */
    var request: MediationAdCallback2? = null
    var loadedAd: AdLoadBridge? = null
        private set

    override fun setRequestInfo(info: AdLoadBridge?) {
        loadedAd = info
    }

    override fun getRequestInfo(): AdLoadBridge? = loadedAd

    override fun onAdFailedToLoad(error: LoadAdError) {
        request?.fail(error.toAdError())
        request = null
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        val request = request ?: return
        // Cleared before the ad is built, so a later callback cannot settle the same request
        // twice.
        this.request = null

        val mediationAd = GoogleFullScreenAd(1)
        mediationAd.ad = ad

        // The wrapper is attached before onLoadSuccess, so the ad already carries it when the
        // caller receives it.
        mediationAd.adWrapper = AdapterHelper.applyLoadResult(
            mediationAd, this, ad.responseInfo, request
        )

        request.onLoadSuccess(mediationAd)
    }
}
