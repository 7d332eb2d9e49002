/*
 * Adapts a YSO Network interstitial. It answers YsoNetwork's load callbacks for its request, then
 * plays the ad through YsoNetwork.show and turns the network's display, click and close callbacks
 * into AdEventListener events. The request is dropped on the first load result. Because of that,
 * onFail means a load failure while the request is still held and a show failure once it is gone.
 */
package com.velvovik.adapters.ysonetwork

import android.content.Context
import com.cleversolutions.ads.AdError
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.MediationScreenAdRequest
import com.velvovik.mediation.core.payload
import com.ysocorp.ysonetwork.YsoNetwork

/**
 * A YSO Network interstitial loaded from a bid response; it is its own load and show listener.
 */
open class YsoInterstitialAd(request: MediationScreenAdRequest) : BaseAd2(), FullScreenAd,
    BindableRequest, YsoNetwork.ActionLoad, YsoNetwork.ActionShow {

    val context: Context = AppServices.contextService.getContext()

    private var request: MediationScreenAdRequest? = request
    /**
     * Read once at construction and kept after request is cleared, because showScreen still passes
     * it to YsoNetwork.show.
     */
    private val bidResponse: String? = request.payload

    override fun onLoad() {
        val request = request ?: return
        this.request = null
        request.onLoadSuccess(this)
    }

    override fun onFail(error: String) {
        val request = request
        if (request != null) {
            this.request = null
            request.fail(AdError(AdError.NO_FILL_CODE, error))
        } else {
            // The load has already succeeded, so the failure is reported as a show failure with
            // code 0; it is lost when no listener is set.
            listener?.onAdFailedToShow(this, AdError(0, error))
        }
    }

    override fun showScreen(listener: AdEventListener) {
        val activity = listener.getActivityForAd(this)
        if (activity == null) {
            // Without an activity YsoNetwork.show is never called; the listener gets the failure
            // instead.
            listener.onAdFailedToShow(this, AdError(0, "Required context (Activity) not found"))
            return
        }
        YsoNetwork.show(activity, bidResponse, this)
    }

    override fun onDisplay() {
        listener?.onAdShown(this)
    }

    override fun onClick() {
        listener?.onAdClicked(this)
    }

    override fun onClose(display: Boolean, complete: Boolean) {
        listener?.onAdClosed(this)
    }
}
