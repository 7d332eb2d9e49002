/*
 * Forwards lifecycle events for a native ad to an AppLovin MAX native listener, and show failures
 * to a weakly held AdEventListener. Both listener fields are assigned from outside and cleared in
 * release, after which every callback here is dropped through null-safe calls. attachAd registers
 * the ad with the base bridge first and then schedules further work for the ad on the main thread.
 */
package com.velvovik.adapters.applovin.core

import android.app.Application

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError

import java.lang.ref.WeakReference

internal class AppLovinNativeAdAdapter(format: AdFormat, cpm: Double) : AdBridge(format, cpm) {

    @JvmField
    var nativeAdListener: MaxNativeAdAdapterListener? = null
    @JvmField
    var listenerRef: WeakReference<AdEventListener>? = null

    override fun release() {
        super.release()

        nativeAdListener = null
        // Clearing both references after super.release means late SDK or mediation callbacks reach
        // no listener.
        listenerRef = null
    }

    override fun onLoadFailed(error: MaxAdapterError) {
        nativeAdListener?.onNativeAdLoadFailed(error)
    }

    override fun onAdClicked(ad: Ad2) {
        nativeAdListener?.onNativeAdClicked()
    }

    override fun onAdShown(ad: Ad2) {
        // The displayed callback carries a creative bundle built from the ad by the base bridge.
        nativeAdListener?.onNativeAdDisplayed(createCreativeBundle(ad))
    }

    override fun onShowFailed(error: MaxAdapterError) {
    }

    override fun attachAd(request: AdContext, ad: Ad2) {
        // A non-MediationNativeAd ad or non-BaseAdContent request throws ClassCastException here,
        // before super.attachAd registers anything.
        val bridgeAd = ad as MediationNativeAd
        // Only BaseAdContent requests are supported here
        request as BaseAdContent
        val application: Application = AppServices.instance.application
        super.attachAd(request, ad)

        // The runnable receives this adapter, the native ad, the application and 0, so it can keep
        // working with them after attachAd returns.
        MainThreadRunner.post(10, ActionRunnable(this, bridgeAd, application, 0))
    }

    override fun onAdFailedToShow(ad: Ad2, error: AdError) {
        // The listener is held weakly, so once it has been collected the failure is silently
        // dropped.
        listenerRef?.get()?.onAdFailedToShow(ad, error)
    }

}
