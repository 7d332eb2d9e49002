/*
 * Listens for one native load from the SDK and routes the result. On success it wraps the NativeAd
 * in NativeAdData, keeps it and notifies the request. After that, click and display events are
 * forwarded to the kept ad's listener. loadCallback must be set before the load finishes, because
 * a result that arrives while it is null is discarded.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.vallania.sdk.ads.nativead.NativeAd
import com.vallania.sdk.ads.nativead.NativeAdListener
import com.vallania.sdk.base.common.MaticooIds
import com.vallania.sdk.flow.model.ComponentError
import errors.ErrorConverter

internal class NativeLoadListener : NativeAdListener(), BindableRequest {

    var loadCallback: NativeAdRequest? = null
    /**
     * Stays null unless a load succeeded while a request was set, and interaction events are
     * dropped while it is null.
     */
    private var data: NativeAdData? = null

    override fun onAdLoaded(ids: MaticooIds, nativeAd: NativeAd) {
        val request = loadCallback
        if (request != null) {
            val adData = NativeAdData(nativeAd)
            data = adData
            (request as AdLoadRequest).notifyLoaded(adData)
        }
        // Cleared whether or not a request was present, so only the first load result is acted on.
        loadCallback = null
    }

    override fun onAdFailedToLoad(ids: MaticooIds?, error: ComponentError) {
        val request = loadCallback
        if (request != null) {
            (request as AdLoadRequest).fail(ErrorConverter.toAdError(error))
        }
        loadCallback = null
    }

    override fun onAdClicked(ids: MaticooIds?) {
        val nativeAd = data
        nativeAd?.listener?.onAdClicked(nativeAd)
    }

    override fun onAdDisplayed(ids: MaticooIds?) {
        val nativeAd = data
        nativeAd?.listener?.onAdDisplayed(nativeAd)
    }

    override fun onAdDisplayFailed(ids: MaticooIds?, error: ComponentError) {
        val nativeAd = data
        nativeAd?.listener?.onAdDisplayFailed(nativeAd, ErrorConverter.toAdError(error))
    }
}
