/*
 * Receives the result of a Google app open ad load and passes it once to the CAS load listener,
 * either as a GoogleFullScreenAd of kind 0 or as an error converted by toAdError.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdLoadBridge
import com.velvovik.adapters.google.core.AdLoader
import com.velvovik.adapters.google.core.AdapterHelper
import com.velvovik.mediation.core.AppOpenLoadListener
import com.velvovik.mediation.core.BindableRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

internal class GoogleAppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback(), AdLoader,
    BindableRequest {

    private var requestInfo: AdLoadBridge? = null
    override fun getRequestInfo() = requestInfo
    override fun setRequestInfo(info: AdLoadBridge?) { requestInfo = info }
    var callback: AppOpenLoadListener? = null

    override fun onAdFailedToLoad(error: LoadAdError) {
        callback?.fail(error.toAdError())
        callback = null
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // The callback is cleared before use, so only the first result reaches the listener, and a
        // load that arrives with no callback is ignored.
        val loadListener = callback ?: return
        callback = null

        val adContent = GoogleFullScreenAd(0)
        adContent.ad = ad
        // The wrapper is attached before onLoaded, so showing and destroying the ad can use it.
        adContent.adWrapper = AdapterHelper.applyLoadResult(
            adContent,
            this,
            ad.responseInfo,
            loadListener
        )
        loadListener.onLoaded(adContent)
    }

}
