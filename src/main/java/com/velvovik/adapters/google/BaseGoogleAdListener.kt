/*
 * Routes Google SDK ad callbacks for one load to the mediation layer. While request is set, a load
 * failure fails that request once and clears it. After a subclass clears request and sets
 * mediationAd on success, failures become show failures, and clicks, impressions and paid events
 * go to that ad, with wrapper passed along for reporting.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdLoadBridge
import com.velvovik.adapters.google.core.AdLoader
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseAd2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Base Ad Listener used on mediation.
 */
internal abstract class BaseGoogleAdListener(
    request: AdContext
) : AdListener(), OnPaidEventListener, AdLoader {

    /**
     * Non-null only until the load settles: subclasses null it on success, and onAdFailedToLoad
     * nulls it on failure.
     */
    var request: AdContext? = request
    var mediationAd: BaseAd2? = null
    /**
     * Stored through the AdLoader interface so the load bridge can be read back with
     * getRequestInfo.
     */
    var googleAd: AdLoadBridge? = null
        private set
    var wrapper: GoogleAdWrapper? = null

    override fun setRequestInfo(info: AdLoadBridge?) {
        googleAd = info
    }

    override fun getRequestInfo(): AdLoadBridge? = googleAd

    override fun onAdImpression() {
        mediationAd?.let {
            it.reportImpression(wrapper)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val request = request
        if (request != null) {
            this.request = null
            request.fail(error.toAdError())
            return
        }
        mediationAd?.let {
            it.listener?.onShowFailed(it, error.toAdError())
        }
    }

    override fun onAdClicked() {
        mediationAd?.let {
            it.listener?.onAdClicked(it)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        mediationAd?.let {
            it.reportPaidEvent(value, wrapper)
        }
    }

}
