/*
 * Hands an ad loaded by the core adapter to ad-unit targets waiting in a queue, and tells each
 * target whether it filled or got no fill. A lock guards the queue, and each path releases the
 * lock before calling out to listeners. When the core ad arrives, the first target whose floor it
 * meets receives it. If the ad is only a bid, its content is loaded through a copied request with
 * this bridge as the callback. Otherwise every remaining target also receives it, marked as second
 * place. Failures empty the queue as no fill, and `reportLoss` either passes the loss to the core
 * ad or destroys it, unless the ad was already applied.
 */
package com.velvovik.adapters.ironsource.core

import android.util.Log
import com.bumptech.glide.c
import com.velvovik.internal.bidding.BidAdBase
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdSize
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import tasks3.PayloadTask
import java.util.concurrent.locks.ReentrantLock
import kotlin.collections.ArrayDeque

class IronSourceAdBridge(
    val adFormat: AdFormat,
    val adSize: AdSize?
) : AdListener2 {

    @Volatile
    var bidAd: AdLoadRequest? = null

    @Volatile
    var lastError: AdError? = null

    @Volatile
    var coreAd: Ad2? = null

    @Volatile
    var coreApplied = false

    val lock = ReentrantLock()
    /**
     * Waiting targets, guarded by `lock`; it is swapped for a new deque rather than cleared, so
     * the old one can be drained after unlocking.
     */
    var pending = ArrayDeque<PickerValueChangeListener>(2)

    override val logTag get() = StringBuilder().append(adFormat.displayName).append(" > Bridge").toString()

    fun reportLoss(costPerMille: Double, winnerNetworkId: Int) {
        // Once the core ad has been delivered to targets it is neither reported as lost nor
        // destroyed, and `coreAd` is left set.
        if (coreApplied) {
            c.d(this, "Loaded not core ad, but core applied to second place", 3)
            return
        }
        val coreAd = this.coreAd
        // Cleared before use, so a second call finds null and only logs.
        this.coreAd = null
        if (coreAd == null) {
            lastError?.let {
                c.d(this, "Core adapter load error: ${it.message}", 3)
            } ?: c.d(this, "Core adapter not loading", 3)
            return
        }
        try {
            if (coreAd is BidAd) {
                coreAd.sendLoss(costPerMille, 102, winnerNetworkId)
            } else {
                coreAd.destroy()
            }
        } catch (th: Throwable) {
            c.d(this, "Notice loss " + Log.getStackTraceString(th), 6)
        }
        if (AppServices.isDebugLogEnabled()) {
            c.d(this, "(D) Core adapter loss", 2)
        }
    }

    override fun onRequest(request: AdLoadRequest, bindable: BindableRequest) {
    }

    /**
     * Takes the lock here, and every branch below unlocks it before any listener is called.
     */
    override fun onCoreAdLoaded(request: AdContext, ad: Ad2) {
        lock.lock()
        coreAd = ad

        var listener: PickerValueChangeListener? = null
        val skipped = ArrayList<PickerValueChangeListener>(pending.size)
        while (pending.isNotEmpty()) {
            val next = pending.removeFirst()
            // Targets without a listener are dropped from the queue and not reported.
            if (next.listener == null) continue
            // A target whose floor is above the loaded price gets no fill
            if (next.floorPrice > 0.011 && ad.costPerMille < next.floorPrice - 0.005) {
                if (AppServices.isDebugLogEnabled()) c.d(next, "(D) Skip load ad bellow floor", 2)
                skipped.add(next)
                continue
            }
            listener = next
            break
        }

        // Either no target met the price or the queue was empty; skipped targets get no fill.
        if (listener == null) {
            lock.unlock()
            notifyNoFill(skipped)
            return
        }
        // The chosen target goes back to the head of the queue, so it is still first in line when
        // this bridge is called back for the content.
        if (ad is BidAd) {
            // Only a bid was loaded: load its content before handing it over
            coreAd = null
            pending.addFirst(listener)
            // Uses the bid's own request when it has one, then overwrites the adapter, unit, price
            // and payload with the bid's values.
            val childRequest = if (ad is BidAdBase) ad.request.copy()
            else (request as AdLoadRequest).copy()
            childRequest.selectAdapter(ad.sourceId)
            childRequest.unitId = ad.unitId
            childRequest.costPerMille = ad.costPerMille
            childRequest.payload = ad.bidResponse
            childRequest.setLoadCallback(this)
            bidAd = childRequest
            lock.unlock()
            if (AppServices.isDebugLogEnabled() && c.f(listener, 3)) {
                c.d(listener, ad.sourceName + ": (D) Select loaded bid and try load ad content", 3)
            }
            try {
                ad.loadContent(childRequest, 0.001, 14)
            } catch (th: Throwable) {
                // A throw while starting the content load fails every queued target, including the
                // one just put back.
                failPending(request, AdError(th.message))
            }
        } else {
            // The first target gets the ad as primary; the rest of the queue gets the same ad with
            // `secondPlace` true.
            coreApplied = true
            bidAd = null
            val rest = pending
            pending = ArrayDeque(2)
            lock.unlock()
            deliverLoadedAd(listener, ad, false, request as AdLoadRequest)
            while (rest.isNotEmpty()) {
                val next = rest.removeFirst()
                if (next.listener == null) continue
                deliverLoadedAd(next, ad, true, request)
            }
        }

        // Skipped targets get no fill in both branches, after the delivery.
        if (skipped.isNotEmpty()) {
            notifyNoFill(skipped)
        }
    }

    /**
     * For banners, the ad is delivered only when the listener is a `BannerAdListener` and the ad
     * provides a view; the work is posted to the main thread. A banner ad without a view fails
     * with an internal error. Other formats make the target the ad's listener and report success
     * at once.
     */
    fun deliverLoadedAd(
        target: PickerValueChangeListener,
        ad: Ad2,
        byCore: Boolean,
        request: AdLoadRequest
    ) {
        if (AppServices.isDebugLogEnabled() && c.f(target, 3)) {
            c.d(target, ad.sourceName + ": (D) Loaded ad content", 3)
        }
        target.secondPlace = byCore
        if (adFormat.isBanner) {
            val bannerRequest = request.asBannerRequest()
            val listener = target.listener as? BannerAdListener
            if (listener != null) {
                val view = ad as? MediationViewProvider
                if (view != null) {
                    target.ad = ad
                    MainThreadRunner.post(
                        PayloadTask(
                            ad,
                            target,
                            view,
                            bannerRequest,
                            listener,
                            7
                        )
                    )
                    return
                }
                listener.onAdLoadFailed(
                    AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    0,
                    "Loaded ad but not implement Banner Ad"
                )
            }
        } else {
            target.ad = ad
            ad.listener = target
            target.listener?.onAdLoadSuccess()
        }
    }

    /**
     * Keeps the error so that a later `reportLoss` can log it, then fails everything queued.
     */
    override fun failPending(request: AdContext, error: AdError) {
        lock.lock()
        lastError = error
        bidAd = null
        val currentPending = pending
        pending = ArrayDeque(2)
        lock.unlock()
        notifyNoFill(currentPending)
    }

    fun notifyNoFill(list: List<PickerValueChangeListener>) {
        list.forEach { target ->
            val error = AdError.NO_FILL
            target.listener?.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                error.code,
                error.message
            )
        }
    }

}
