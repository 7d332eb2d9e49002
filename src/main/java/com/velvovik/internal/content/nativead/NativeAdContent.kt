/*
 * Wraps a loaded mediation native ad as the public native content object and listens to that ad's
 * events. The constructor installs itself as the ad's listener. Show, click and revenue events go
 * to the ContentAd impression, and clicks and some revenue updates also post a task to the main
 * thread. destroy() reports the ad finished at most once per flag check, detaches any view the ad
 * was rendered into through loadingState, destroys the ad and clears the listener. finalize()
 * relies on that cleared listener to warn when destroy() was skipped.
 */
package com.velvovik.internal.content.nativead

import android.app.Activity
import com.cleversolutions.ads.AdImpressionListener
import com.velvovik.adapters.exchange.rendering.loading.LoadingState
import com.velvovik.internal.content.ContentAd
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.velvovik.sdk.nativead.NativeAdCallback
import com.cleversolutions.ads.AdError

/**
 * position is the value NativeAdView.bindAd later receives as the ad position.
 */
internal class NativeAdContent(
    @JvmField val ad: MediationNativeAd,
    @JvmField val callback: NativeAdCallback,
    @JvmField val impression: ContentAd,
    @JvmField val position: Int
) : com.velvovik.sdk.nativead.NativeAdContent(), AdEventListener {

    /**
     * NativeAdLoader2 sets this to null; onAdRevenuePaid posts its main-thread task only while it
     * is non-null.
     */
    @JvmField
    var renderer: AdImpressionListener? = null

    /**
     * renderedView holds a weak reference to the CASNativeView this ad was rendered into;
     * NativeAdView.registerView sets it and the detach paths clear it.
     */
    @JvmField
    val loadingState = LoadingState(null)

    init {
        // destroy() resets this to null, which is how finalize() tells whether destroy() ran.
        ad.listener = this
    }

    override fun getFormat(): AdFormat = AdFormat.NATIVE

    override fun getPlacement(): String = impression.placement

    override fun getContextService(): ContextService = AppServices.contextService

    override fun getLogTag(): String = "Native"

    /**
     * With no current activity, the show is reported as failed through onAdFailedToShow and null
     * is returned.
     */
    override fun getActivityForAd(ad: Ad2): Activity? {
        val activity = AppServices.contextService.getActivity()
        if (activity != null) {
            return activity
        }

        onAdFailedToShow(ad, AdError(13))
        return null
    }

    override fun onAdClosed(ad: Ad2) = Unit

    override fun onAdCompleted(ad: Ad2) = Unit

    override fun onAdShown(ad: Ad2) {
        impression.onShown(ad, this)
    }

    override fun onAdClicked(ad: Ad2) {
        impression.handleClick(ad, this)
        MainThreadRunner.runOnMain(NativeContentTask(this, 1))
    }

    override fun destroy() {
        // onAdFailedToShow uses the same flag check, so a show failure followed by destroy()
        // reports onAdFinished only once.
        if (!impression.checkAndSetFlag(2)) {
            AppServices.adTracker.onAdFinished(ad)
        }

        // clear all resources
        val loaded = loadingState
        // The rendered view is detached through its renderer before ad.destroy(), while the ad can
        // still be unhooked from it.
        loaded.renderedView?.get()?.let {
            loaded.renderedView = null
            it.renderer.detachAd(it, ad)
        }

        ad.destroy()

        ad.listener = null
    }

    override fun onAdFailedToShow(ad: Ad2, error: AdError) {
        if (com.bumptech.glide.c.f(this, 5)) {
            com.bumptech.glide.c.d(this, ad.sourceName + ": Show Failed: " + error, 5)
        }
        MainThreadRunner.runOnMain(androidx.media3.ui.k(22, this, error))
        if (!impression.checkAndSetFlag(2)) {
            AppServices.adTracker.onAdFinished(ad)
        }
    }

    override fun onAdExpired(ad: Ad2) {
        onAdFailedToShow(ad, AdError.EXPIRED)
    }

    override fun onAdRevenuePaid(ad: Ad2) {
        // The main-thread task is posted only when updateRevenue returns true and a renderer is
        // set.
        if (impression.updateRevenue(ad, this)) {
            if (renderer != null) {
                MainThreadRunner.runOnMain(NativeContentTask(this, 0))
            }
        }
    }

    protected fun finalize() {
        val source = ad
        // A listener that is still this means destroy() never cleared it.
        if (source.listener === this) {
            if (com.bumptech.glide.c.f(AppServices, 6)) {
                com.bumptech.glide.c.d(
                    AppServices,
                    source.sourceName + ": Native ad was released from memory without being destroyed. Please call destroy() for each loaded ad.",
                    6
                )
            }
        }
    }
}
