/*
 * Bridges one loaded mediation ad to a MAX adapter: it holds the ad, becomes that ad's event
 * listener and turns show, expiry and failure events into MaxAdapterError calls on the abstract
 * onLoadFailed and onShowFailed. BridgeLoader in this document fills and swaps loadedAd from load
 * callbacks, while subclasses supply the error reporting.
 */
package com.velvovik.adapters.applovin.core

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.applovin.mediation.adapter.MaxAdapterError
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdError

internal abstract class AdBridge(
    private val adFormat: AdFormat,
    val floorPrice: Double
) : AdEventListener {

    /**
     * Volatile because BridgeLoader reads, sets and clears it from load callbacks and from
     * startLoad.
     */
    @Volatile
    var loadedAd: Ad2? = null

    var activity: Activity? = null

    /**
     * Registering this bridge as the listener routes the ad's later show and expiry events back
     * here.
     */
    open fun attachAd(request: AdContext, ad: Ad2) {
        loadedAd = ad
        ad.listener = this
    }

    fun onAdLoaded(ad: Ad2) {
    }

    /**
     * Destroys the held ad and drops the Activity reference so neither outlives the bridge.
     */
    open fun release() {
        loadedAd?.destroy()
        loadedAd = null
        activity = null
    }

    /**
     * Only a FullScreenAd can be shown, so a null or non-fullscreen ad reports AD_DISPLAY_FAILED;
     * an exception thrown while showing is caught, logged and reported the same way.
     */
    fun showAd(activity: Activity) {
        val ad = loadedAd as? FullScreenAd
        if (ad == null) {
            onShowFailed(MaxAdapterError.AD_DISPLAY_FAILED)
            return
        }
        this.activity = activity
        runCatching {
            ad.listener = this
            ad.showScreen(this)
        }.onFailure {
            if (com.bumptech.glide.c.f(this, Log.ERROR))
                com.bumptech.glide.c.d(
                    this,
                    ad.sourceName + ": Show screen failed " + Log.getStackTraceString(it),
                    Log.ERROR
                )
            onShowFailed(MaxAdapterError.AD_DISPLAY_FAILED)
        }
    }

    /**
     * Prefers the Activity passed to showAd, then the context service's current one; if neither
     * exists it reports a show failure and returns null.
     */
    final override fun getActivityForAd(ad: Ad2): Activity? {
        return activity ?: contextService.currentActivity ?: run {
            onAdFailedToShow(ad, AdError(13))
            null
        }
    }

    final override fun getPlacement(): String? {
        return null
    }

    final override fun getFormat() = adFormat

    final override fun getContextService() = AppServices.contextService

    val logTag get() = format.displayName + " > Bridge"

    /**
     * Keeps the underlying code and message as the mediated error inside an AD_DISPLAY_FAILED
     * error.
     */
    override fun onAdFailedToShow(ad: Ad2, error: AdError) {
        onShowFailed(
            MaxAdapterError(
                MaxAdapterError.AD_DISPLAY_FAILED.code,
                MaxAdapterError.AD_DISPLAY_FAILED.message,
                error.code,
                error.message
            )
        )
    }

    override fun onAdShown(ad: Ad2) {
    }

    override fun onAdClosed(ad: Ad2) {
    }

    /**
     * Expiry is reported through the load path as AD_EXPIRED, not as a show failure.
     */
    final override fun onAdExpired(ad: Ad2) {
        onLoadFailed(MaxAdapterError.AD_EXPIRED)
    }

    abstract fun onLoadFailed(error: MaxAdapterError)

    abstract fun onShowFailed(error: MaxAdapterError)

    companion object {

        // Yields null when the ad has no creative id.
        fun createCreativeBundle(ad: Ad2): Bundle? {
            return ad.creativeId?.let { bundleOf("creative_id" to it) }
        }
    }
}
