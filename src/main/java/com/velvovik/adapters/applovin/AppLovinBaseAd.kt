/*
 * Shared base for AppLovin MAX ads that turns MAX listener callbacks into mediation listener
 * events and tracks the one load request in progress. Subclasses set request before loading;
 * onAdLoaded converts it into adResult through MaxAdapterHelper, and onAdLoadFailed fails it.
 * Revenue events update adResult before the listener is told.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.velvovik.adapters.applovin.core.MaxAdapterHelper
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.MediationAdCallbacks

abstract class AppLovinBaseAd : BaseAd2(), MediationAdCallbacks,
    MaxAdListener, MaxAdRevenueListener {

    /**
     * Non-null only between load and its outcome; subclasses clear it once they act on it.
     */
    var request: AdLoadRequest? = null
    var adResult: Ad2? = null

    override fun destroy() {
        super.destroy()
        request = null
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Without a request no adResult is created, and subclasses that read request again then
        // stop as well.
        val request = request ?: run {
            Log.e("CAS.AI_C", "Invalid load state. Ad loaded but request is lost")
            return
        }

        adResult = MaxAdapterHelper.handleWinningAd(this, ad, request)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        with(MaxAdapterHelper) { applyMaxAdInfo(ad, adResult, null) }
        listener?.onAdRevenuePaid(this)
    }

    final override fun onAdDisplayed(ad: MaxAd) {
        // Not used.
    }

    final override fun onAdClicked(ad: MaxAd) {
        listener?.onAdClicked(this)
    }

    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        listener?.onAdError(this, error.toAdError())
    }

    final override fun onAdHidden(ad: MaxAd) {
        listener?.onAdHidden(this)
    }

    /**
     * A failure while the request is pending fails that request; otherwise it is reported to the
     * listener as an ad error.
     */
    final override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val request = request
        if (request != null) {
            request.fail(error.toAdError())
            error.waterfall?.let { }
            this.request = null
        } else {
            listener?.onAdError(this, error.toAdError())
        }
    }
}
