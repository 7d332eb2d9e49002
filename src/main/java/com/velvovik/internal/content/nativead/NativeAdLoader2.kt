/*
 * Loads native ads through BaseAdLoader with sound muted on the request. pendingRequests counts
 * the loads still wanted. A successful report lowers it, and while it stays positive the loader
 * resets its loaded state and posts another load to the main thread. Any error clears the queue
 * and completes the request. Each loaded ad is wrapped by loadContent in a ContentAd and a
 * NativeAdContent, then passed to the callback.
 */
package com.velvovik.internal.content.nativead

import android.content.Context
import com.velvovik.internal.content.BaseAdLoader
import com.velvovik.internal.content.ContentAd
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.Ad2
import com.velvovik.adapters.exchange.rendering.views.webview.RevenueRefreshTask
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.velvovik.sdk.nativead.NativeAdCallback
import com.cleversolutions.ads.AdError

internal class NativeAdLoader2(context: Context, @JvmField val contentCallback: NativeAdCallback)
    : BaseAdLoader(
        context,
        AdLoadRequest(
            AdFormat.NATIVE,
            "YOUR_CAS_ID"
        )
    ) {

    /**
     * A null error lowers this by one, and any error sets it to zero.
     */
    @JvmField
    var pendingRequests = 0

    init {
        request.mutedSounds = true
    }

    override fun reportError(error: AdError?) {
        if (error == null) {
            // Example: with 3 pending, a success leaves 2, so another load is queued. With 1
            // pending, it drops to 0 and the request completes with a null error.
            pendingRequests--
        } else {
            pendingRequests = 0
        }
        if (pendingRequests > 0) {
            com.bumptech.glide.c.d(this, "Requests left in the queue: " + pendingRequests, 3)
            // Both flags are cleared before the next queued load is posted.
            loaded = false
            loadMode = 0
            MainThreadRunner.postOnMain(RevenueRefreshTask(this, 15))
        } else {
            request.onRequestCompleted(this, error)
        }
    }

    override fun handleError(error: AdError) {
        contentCallback.onNativeAdFailedToLoad(error)
    }

    override fun loadContent(ad: Ad2) {
        // The cast expects the native format to deliver a MediationNativeAd; any other Ad2 type
        // throws ClassCastException here.
        val nativeAd = ad as MediationNativeAd
        val impression = ContentAd(ad, request, 0)

        val content = NativeAdContent(nativeAd, contentCallback, impression, request.priority)
        content.renderer = null
        contentCallback.onNativeAdLoaded(content, content.impression)
    }

}
