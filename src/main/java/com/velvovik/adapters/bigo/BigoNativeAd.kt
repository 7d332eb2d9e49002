/*
 * Wraps a BIGO NativeAd as mediation native content. BIGO's impression, click and error events are
 * forwarded to the mediation listener, and open and close are ignored. destroy releases the base
 * content and the BIGO ad, then drops the reference, so the ad counts as expired from then on.
 */
package com.velvovik.adapters.bigo

import android.view.View
import com.velvovik.mediation.MediationNativeAd
import mediation.helper.convertBigoError
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.NativeAd

/**
 * Native content of a loaded BIGO native ad (BigoNativeLoader fills its assets); BIGO's
 * interaction events go to the ad's listener.
 */
class BigoNativeAd : MediationNativeAd(), AdInteractionListener {
    @JvmField
    var nativeAd: NativeAd? = null

    /**
     * An ad counts as expired when the base says so, when BIGO reports it expired, or when no BIGO
     * ad is attached, which covers both before assignment and after destroy.
     */
    override fun isExpired(): Boolean = super.isExpired() || nativeAd?.isExpired != false

    // BIGO handles the clicks on the views the ad is registered with.
    override fun onClick(v: View?) {
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
        // Clearing the reference makes later isExpired calls return true and makes a second
        // destroy skip the BIGO ad.
        nativeAd = null
    }

    override fun onAdError(error: AdError) {
        // A BIGO interaction error is reported as a failure to show. Nothing is sent while no
        // listener is set.
        listener?.onAdFailedToShow(this, error.convertBigoError())
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }
}
