/*
 * Adapts interstitial SDK callbacks for one FullScreenAd. The first load result goes to the
 * request, and then click, display and close events go to the ad's listener, if one is set.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationAdCallback2
import com.maticoo.sdk.ad.interstitial.InterstitialAdListener
import com.vallania.sdk.base.common.MaticooIds
import com.vallania.sdk.flow.model.ComponentError
import errors.ErrorConverter

internal class InterstitialListener(
    private var loadCallback: MediationAdCallback2?,
    private val ad: FullScreenAd
) : InterstitialAdListener() {

    override fun onAdLoadFailed(ids: MaticooIds, error: ComponentError) {
        (loadCallback as AdLoadRequest?)?.fail(ErrorConverter.toAdError(error))
        // Nulling the request after the first result means repeated load callbacks are ignored.
        loadCallback = null
    }

    override fun onAdLoadSuccess(ids: MaticooIds) {
        loadCallback?.onLoadSuccess(ad)
        loadCallback = null
    }

    override fun onAdClicked(ids: MaticooIds) {
        ad.listener?.onAdClicked(ad)
    }

    override fun onAdDisplayed(ids: MaticooIds) {
        ad.listener?.onAdDisplayed(ad)
    }

    /**
     * Display errors are converted with the same ErrorConverter used for load failures.
     */
    override fun onAdDisplayFailed(ids: MaticooIds, error: ComponentError) {
        ad.listener?.onAdDisplayFailed(ad, ErrorConverter.toAdError(error))
    }

    override fun onAdClosed(ids: MaticooIds) {
        ad.listener?.onAdClosed(ad)
    }
}
