/*
 * Drives one ad load for MAX bridges and hands the result to the current AdBridge, called the
 * translator here. startLoad either reuses an existing request's ad or builds a new banner or
 * screen request from MAX parameters with this loader as callback; onLoadSuccess and onLoadError
 * then deliver to the translator. A loaded bid starts a second content load that calls
 * onLoadSuccess again. The lock guards translator, pendingAd, contentRequest and error, and every
 * path releases it before calling into a translator.
 */
package com.velvovik.adapters.applovin.core

import android.content.Context
import android.util.Log
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.bidding.BidAdBase
import com.velvovik.adapters.applovin.core.MaxAdapterHelper
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class BridgeLoader : AdListener2 {

    @Volatile
    var contentRequest: AdLoadRequest? = null

    /**
     * Holds an ad that arrived while no translator was set, so a later startLoad can replay it.
     */
    @Volatile
    var pendingAd: Ad2? = null

    @Volatile
    var translator: AdBridge? = null

    /**
     * Last load error after mapping to a MAX error.
     */
    @Volatile
    var error: MaxAdapterError? = null

    var ready = false
    val lock = ReentrantLock()

    fun currentError(): MaxAdapterError? {
        return lock.withLock { error }
    }

    /**
     * The floor comes from the third-party placement id: a plain parse first, then with commas as
     * decimal points, so "1,25" gives 1.25; a null or unparsable value logs a warning and returns
     * null.
     */
    fun parseFloor(params: MaxAdapterResponseParameters): Double? {
        val floor = params.thirdPartyAdPlacementId
        return runCatching { floor!!.toDouble() }.getOrNull() ?: runCatching {
            floor!!.replace(',', '.').toDouble()
        }.getOrElse {
            com.bumptech.glide.c.d(this, "Skip load with invalid floor: $floor", Log.WARN)
            null
        }
    }

    override val logTag get() = translator?.logTag ?: "Bridge"

    override fun onRequestBound(request: AdLoadRequest, bindableRequest: BindableRequest) {
    }

    /**
     * Locked by hand because each branch must unlock before calling out to the translator.
     */
    override fun onLoadSuccess(request: AdContext, ad: Ad2) {
        lock.lock()
        pendingAd = ad
        // With no translator the ad stays in pendingAd and the lock is released before returning.
        val t = translator ?: run {
            lock.unlock()
            if (AppServices.isDebugMode())
                com.bumptech.glide.c.d(this, "(D) Ad loaded but translator is null", Log.WARN)
            return
        }

        // Applies only to floors above 0.011 and allows 0.005 of slack: with a floor of 1.0, a CPM
        // of 0.994 is rejected as NO_FILL while 0.996 passes.
        if (t.floorPrice > 0.011 && ad.costPerMille < t.floorPrice - 0.005) {
            translator = null
            lock.unlock()
            if (AppServices.isDebugMode())
                com.bumptech.glide.c.d(t, "(D) Skip load ad bellow floor: ${t.floorPrice}", Log.VERBOSE)
            t.onLoadFailed(MaxAdapterError.NO_FILL)
            return
        }

        // A bid result is not content yet: a copy of the request is aimed at the winning source,
        // unit and bid payload, and this loader receives the content through onLoadSuccess.
        if (ad is BidAd) {
            pendingAd = null
            val r = if (ad is BidAdBase)
                ad.request.copy() else (request as AdLoadRequest).copy()
            r.selectAdapter(ad.sourceId)
            r.unitId = ad.unitId
            r.payload = ad.bidResponse
            r.costPerMille = ad.costPerMille
            r.setLoadCallback(this@BridgeLoader)
            contentRequest = r
            lock.unlock()
            if (AppServices.isDebugMode())
                com.bumptech.glide.c.d(t, "(D) Select loaded bid and try load ad content", Log.DEBUG)
            try {
                ad.loadAdContent(r, 0.001, 5)
            } catch (e: Throwable) {
                // If onLoadError already cleared the translator, the exception is dropped without
                // another report.
                val current = translator ?: return
                contentRequest = null
                translator = null
                com.bumptech.glide.c.d(
                    current,
                    "Load ad content failed " + Log.getStackTraceString(e),
                    Log.WARN
                )
                current.onLoadFailed(MaxAdapterError.INTERNAL_ERROR)
            }
            return
        }

        // Stored before attachAd so a later startLoad can move this ad to a new translator.
        t.loadedAd = ad
        pendingAd = null
        lock.unlock()
        if (AppServices.isDebugMode() && com.bumptech.glide.c.f(t, Log.DEBUG))
            com.bumptech.glide.c.d(t, ad.sourceName + ": (D) Loaded ad content", Log.DEBUG)
        t.attachAd(request, ad)
    }

    override fun onLoadError(request: AdContext, error: AdError) {
        // Known codes map to specific MAX errors; an unknown code becomes INTERNAL_ERROR that
        // keeps the original code and message.
        val adapterError = when (error.code) {
            8 -> MaxAdapterError.TIMEOUT
            3 -> MaxAdapterError.NO_FILL
            9 -> MaxAdapterError.NO_CONNECTION
            10 ->
                MaxAdapterError(
                    MaxAdapterError.INVALID_CONFIGURATION,
                    error.code, error.message
                )

            1 -> MaxAdapterError.AD_EXPIRED
            else -> MaxAdapterError(
                MaxAdapterError.INTERNAL_ERROR,
                error.code, error.message
            )
        }
        // Taking the translator out under the lock means the failure goes out once and later
        // callbacks find null.
        val t = lock.withLock {
            this.error = adapterError
            this.contentRequest = null
            val current = translator
            translator = null
            current
        }
        t?.onLoadFailed(adapterError)
    }

    /**
     * When a request already exists no new load starts: a previous translator's ad moves to the
     * new translator, else a pending ad is replayed through onLoadSuccess, else the new translator
     * waits for the running load.
     */
    fun startLoad(context: Context, translator: AdBridge, params: MaxAdapterResponseParameters) {
        lock.lock()
        val lastTranslator = this.translator
        this.translator = translator
        contentRequest?.let { r ->
            if (lastTranslator != null) {
                val reused = lastTranslator.loadedAd
                if (reused != null) {
                    lastTranslator.loadedAd = null
                    lock.unlock()
                    translator.attachAd(r, reused)
                    return
                }
            }

            val ad = pendingAd
            lock.unlock()
            if (ad != null) {
                onLoadSuccess(r, ad)
            }
            return
        }

        val format = translator.format
        val unitId = AdapterRegistry.casId

        // Banner and native formats both load through BannerAdContent; all other formats use
        // ScreenAdContent.
        val r: AdLoadRequest = if (format.isBanner || format == AdFormat.NATIVE)
            BannerAdContent(format, unitId)
        else
            ScreenAdContent(format, unitId)
        contentRequest = r
        lock.unlock()

        r.selectAdapter(33)
        // The default is 1; any other value marks the request as bid-only.
        if (params.customParameters.getInt("with_waterfall", 1) != 1) {
            r.putExtra(true, "cas_mediation_bid_only")
        }

        if (translator.format.isBanner) {
            val adaptiveBannerWidth =
                params.localExtraParameters?.get("adaptive_banner_width") as? Int
            // A positive adaptive width with a positive max height gives an inline banner, a width
            // alone gives an adaptive one, otherwise the size id picks: 1 leaderboard, 2 medium
            // rectangle, anything else a standard banner.
            val size = if (adaptiveBannerWidth != null && adaptiveBannerWidth > 0) {
                val maxHeight = params.localExtraParameters
                    ?.get("inline_adaptive_banner_max_height") as? Int
                if (maxHeight != null && maxHeight > 0)
                    AdSize.getInlineBanner(adaptiveBannerWidth, maxHeight)
                else AdSize.getAdaptiveBanner(context, adaptiveBannerWidth)
            } else when (params.localExtraParameters?.get("cas_banner_size_id") as? Int ?: 0) {
                1 -> AdSize.LEADERBOARD
                2 -> AdSize.MEDIUM_RECTANGLE
                else -> AdSize.BANNER
            }
            r.setSize(size)
        } else if (translator.format == AdFormat.NATIVE) {
            (params.localExtraParameters?.get("admob_ad_choices_placement") as? Int)?.let {
                r.priority = it
            }
            (params.localExtraParameters?.get("cas_mute") as? Boolean)?.let {
                r.mutedSounds = it
            }
        }
        // The callback is set before initAdapter, which starts the load.
        r.setLoadCallback(this)
        r.initAdapter()
    }
}
