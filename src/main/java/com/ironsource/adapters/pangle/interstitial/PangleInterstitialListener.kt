/*
 * Bridges Pangle interstitial load and interaction callbacks to the mediation
 * InterstitialAdListener, with one object serving as both Pangle listeners. Load results also
 * update the adapter's stored ad and availability flag through a weak reference, so these updates
 * are skipped once the adapter has been collected.
 */
package com.ironsource.adapters.pangle.interstitial

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import java.lang.ref.WeakReference

internal class PangleInterstitialListener(
    private val listener: InterstitialAdListener,
    private val adapter: WeakReference<PangleInterstitialAdapter>,
) : PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener {

    /**
     * The ad and its availability are set on the adapter before success is reported, so they are
     * in place when the mediation listener reacts.
     */
    override fun onAdLoaded(interstitialAd: PAGInterstitialAd) {
        IronLog.ADAPTER_CALLBACK.verbose()
        adapter.get()?.setInterstitialAd(interstitialAd)
        adapter.get()?.setInterstitialAdAvailability(true)
        listener.onAdLoadSuccess()
    }

    /**
     * Code 20001 is reported as no fill and every other code as an internal error; the original
     * code and message are passed on unchanged.
     */
    override fun onError(code: Int, message: String) {
        IronLog.ADAPTER_CALLBACK.error(String.format("Failed to load - error code = %s, message = %s", code, message))
        adapter.get()?.setInterstitialAdAvailability(false)
        listener.onAdLoadFailed(
            if (code == 20001) AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            else AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
            code,
            message
        )
    }
    override fun onAdShowed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdOpened()
    }

    override fun onAdClicked() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClicked()
    }

    override fun onAdDismissed() {
        IronLog.ADAPTER_CALLBACK.verbose()
        listener.onAdClosed()
    }
}
