/*
 * Receives mediation load results as an AdListener2 and turns them into calls on a Google
 * MediationAdLoadCallback. State shared between callbacks is guarded by lock, and loadCallback is
 * cleared before it is invoked, so a later result finds nothing to report to. A winning bid takes
 * a second round: its content is loaded with this bridge set as the request's callback. A plain ad
 * is wrapped, and the final step is posted to the main thread as an AdActionTask. A caller must
 * set loadCallback and floorPrice before loading, or a loaded ad is either only stored or
 * rejected.
 */
package com.velvovik.adapters.google.core

import android.util.Log

import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.internal.bidding.BidAdBase
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdSize
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.velvovik.mediation.api.AdListener2
import com.velvovik.sdk.base.MainThreadRunner

import java.io.Serializable
import java.util.concurrent.locks.ReentrantLock

class AdLoadBridge(
    val adTypeId: Int,
    val adFormat: AdFormat,
    val adSize: AdSize?
) : AdListener2, Serializable {

    /**
     * Holds the pending Google callback. It is null after a result has been reported, or before
     * the caller sets it.
     */
    var loadCallback: MediationAdLoadCallback<*, *>? = null
    /**
     * A null floor makes every loaded ad fail, while any floor of 0.011 or less disables the price
     * check.
     */
    var floorPrice: Double? = null
    var loadedContent: AdLoadRequest? = null
    var loadedAd: Ad2? = null
    var loadError: AdError? = null
    var adWrapper: GoogleAdWrapper? = null
    /**
     * Each path in onAdLoaded unlocks manually before calling out, so no callback runs while this
     * lock is held.
     */
    val lock = ReentrantLock()

    override val logTag: String
        get() = adFormat.label + " > Bridge"

    override fun onAdLoaded(request: AdContext, ad: Ad2) {
        val lock = lock
        lock.lock()
        // The ad is kept even when no callback is waiting.
        loadedAd = ad

        val loadCallback = loadCallback
        if (loadCallback != null) {
            val floor = floorPrice
            if (floor == null) {
                this.loadCallback = null
                lock.unlock()
                loadCallback.onFailure(AdapterHelper.internalError)
                return
            }

            // Reject ads priced below the floor
            if (floor > 0.011 && ad.costPerMille < floor - 0.005) {
                this.loadCallback = null
                lock.unlock()
                if (AppServices.isDebug()) {
                    com.bumptech.glide.c.d(this, "(D) Skip load ad bellow floor: $floor", 2)
                }
                loadCallback.onFailure(AdapterHelper.internalError)
                return
            }

            // loadCallback stays set here so the content load's result can still reach Google.
            if (ad is BidAd) {
                loadedAd = null

                if (AppServices.isDebug()) {
                    com.bumptech.glide.c.d(this, "(D) Select loaded bid and try load ad content", 3)
                }

                // The copy keeps the original request unchanged. It is configured with the bid's
                // source, unit, price and response.
                val contentRequest = if (ad is BidAdBase) {
                    ad.request.copy()
                } else {
                    (request as AdLoadRequest).copy()
                }

                contentRequest.selectAdapter(ad.sourceId)
                contentRequest.unitId = ad.unitId
                contentRequest.costPerMille = ad.costPerMille
                contentRequest.payload = ad.bidResponse
                contentRequest.setLoadCallback(this)

                loadedContent = contentRequest

                // The lock is released before loadContent so the ad's content load runs without
                // the bridge holding it.
                lock.unlock()
                try {
                    ad.loadContent(contentRequest, 0.001, 0)
                } catch (e: Throwable) {
                    com.bumptech.glide.c.d(this, "Load ad content failed " + Log.getStackTraceString(e), 5)
                    loadedContent = null
                    this.loadCallback = null
                    loadCallback.onFailure(AdapterHelper.internalError)
                }
                return
            }

            // The wrapper becomes the ad's listener so later show and click events reach Google.
            // All pending state is cleared before the main-thread task is posted.
            val wrapper = GoogleAdWrapper(adFormat, ad)
            ad.listener = wrapper
            adWrapper = wrapper

            this.loadCallback = null
            loadedAd = null
            loadedContent = null
            lock.unlock()

            MainThreadRunner.post(
                AdActionTask(AdActionTask.ON_CONTENT_LOADED, this, request as AdLoadRequest, wrapper, loadCallback)
            )
            return
        }
        lock.unlock()
        if (AppServices.isDebug()) {
            com.bumptech.glide.c.d(this, "(D) Ad loaded but load callback is null", 5)
        }
    }

    /**
     * The error is converted to a Google AdError with the domain "com.velvovik".
     */
    override fun onError(request: AdContext, error: com.cleversolutions.ads.AdError) {
        val gmaError = AdError(error.code, error.message, "com.velvovik")

        val lock = lock
        // tryLock means an error is never blocked; if another thread holds the lock, the fields
        // are written without it, and unlock runs only when the lock was acquired.
        val locked = lock.tryLock()
        loadError = gmaError
        loadedContent = null

        val loadCallback = this.loadCallback
        this.loadCallback = null
        if (locked) {
            lock.unlock()
        }

        // Because the callback is cleared first, a second error, or an error after a success,
        // reports nothing.
        loadCallback?.onFailure(gmaError)
    }

    /**
     * Content-load notifications are ignored here.
     */
    override fun onLoadContent(request: AdLoadRequest, ad: BindableRequest) = Unit
}
