/*
 * Keeps one BridgeLoader per MAX ad unit id in a concurrent map shared by all callers.
 * getOrCreateAdapter registers a loader, and consumeLoadedAd removes it when MAX reports a result,
 * returning the CAS ad only if that ad won. When the CAS ad lost, a pending bidding ad gets a loss
 * notice with the MAX price. Other pending ads are destroyed, or kept once for the next request
 * when keepLoadedAds is set. handleWinningAd and handleAdFailed build on consumeLoadedAd for MAX's
 * success and failure callbacks, and applyMaxAdInfo copies revenue, source and identifiers from
 * the MaxAd onto the adapter ad.
 */
package com.velvovik.adapters.applovin.core

import android.util.Log

import com.applovin.impl.mediation.MaxRewardImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.getNetworkId as resolveSourceId
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.LabeledMediationData as AdExtras
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.BaseAd2 as AdapterAd
import com.velvovik.mediation.core.LossNotifiable as BiddingAd
import com.velvovik.mediation.core.AdContext
import com.cleversolutions.ads.AdError
import registry.getAdapterById
import sdkbridge.coreSdk
import sdkbridge.toAdSpec

import java.util.concurrent.ConcurrentHashMap

internal abstract class MaxAdapterHelper {

    companion object {
        @JvmField
        internal val adaptersByUnitId = ConcurrentHashMap<String, BridgeLoader>()

        @JvmField
        var appLovinSdk: AppLovinSdk? = null

        @JvmField
        val defaultReward: MaxReward = MaxRewardImpl.createDefault()

        @JvmField
        var networkName: String? = null

        /**
         * When true, a non-bidding pending ad survives one MAX loss and is reused for the unit's
         * next request instead of being destroyed.
         */
        @JvmField
        var keepLoadedAds = false

        @JvmStatic
        internal fun getOrCreateAdapter(params: MaxAdapterResponseParameters): BridgeLoader {
            val unitId = params.adUnitId
            var adapter = adaptersByUnitId[unitId]
            if (adapter == null) {
                if (AppServices.isDebugMode())
                    Log.i("CAS.AI_C", "(D) Core adapter create new for $unitId")
                adapter = BridgeLoader()
                // putIfAbsent settles a race between two callers creating loaders for the same
                // unit: the later caller drops its new instance and returns the stored one.
                val existing = adaptersByUnitId.putIfAbsent(unitId, adapter)
                if (existing != null) {
                    adapter = existing
                }
            }
            return adapter
        }

        @JvmStatic
        fun consumeLoadedAd(ad: MaxAd): MediationAd? {
            val unitId = ad.adUnitId
            // Removing first means a repeated call for the same unit finds nothing and returns
            // null.
            val adapter = adaptersByUnitId.remove(unitId)
            if (adapter == null) {
                if (AppServices.isDebugMode())
                    Log.w("CAS.AI_C", "(D) Core adapter not found for $unitId")
                return null
            }

            // A loaded ad on the translator means the CAS ad won inside MAX, so it is returned and
            // the translator cleared.
            adapter.translator?.loadedAd?.let {
                if (AppServices.isDebugMode()) {
                    adapter.translator?.let { translator ->
                        com.bumptech.glide.c.d(
                            translator,
                            "(D) Core adapter applied loaded ad to MAX for $unitId",
                            3
                        )
                    }
                }
                adapter.translator = null
                return it
            }

            // From here the CAS ad lost or never loaded, and the translator is dropped on every
            // remaining path.
            adapter.translator = null
            val pendingAd = adapter.pendingAd
            // With nothing pending, the stored error, or the fact that nothing was loading, is
            // passed on and null is returned.
            if (pendingAd == null) {
                adapter.error?.let {
                    com.bumptech.glide.c.d(adapter, "Core adapter load error: ${it.message}", 3)
                } ?: com.bumptech.glide.c.d(adapter, "Core adapter not loading", 3)
                return null
            }

            // Bidding ads are never kept. They are unlinked and told the winning price as revenue
            // times 1000, floored at zero; for example, revenue 0.0025 gives 2.5.
            if (pendingAd is BiddingAd) {
                adapter.pendingAd = null
                try {
                    // 102 is the loss reason sent together with the MAX winner price
                    pendingAd.notifyLoss(
                        Math.max(ad.revenue * 1000.0, 0.0),
                        102,
                        ad.resolveSourceId()
                    )
                } catch (e: AssertionError) {
                    // AssertionError propagates, while any other throwable from the loss notice is
                    // only passed on with its stack trace.
                    throw e
                } catch (e: Throwable) {
                    com.bumptech.glide.c.d(adapter, "Notice loss " + Log.getStackTraceString(e), 6)
                }
            } else {
                // An ad already kept once (ready) or any ad when keeping is off gets destroyed.
                // With keepLoadedAds true, the first loss keeps the ad and the second destroys it.
                if (adapter.ready || !keepLoadedAds) {
                    adapter.pendingAd = null
                    adapter.ready = false
                    try {
                        pendingAd.destroy()
                    } catch (e: AssertionError) {
                        throw e
                    } catch (e: Throwable) {
                        com.bumptech.glide.c.d(adapter, "Destroy ad " + Log.getStackTraceString(e), 6)
                    }
                } else {
                    adapter.ready = true
                    if (AppServices.isDebugMode()) Log.i(
                        "CAS.AI_C",
                        "(D) Core adapter keep loaded ad for next request in MAX for $unitId"
                    )
                    // Re-registers the loader so the next request for this unit finds the kept ad.
                    // If another loader took the unit meanwhile, the kept ad is destroyed and its
                    // errors are ignored.
                    if (adaptersByUnitId.putIfAbsent(unitId, adapter) != null) {
                        try {
                            pendingAd.destroy()
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }

            if (AppServices.isDebugMode()) {
                com.bumptech.glide.c.d(adapter, "(D) Core adapter loss in MAX for $unitId", 3)
            }
            return null
        }

        @JvmStatic
        fun handleWinningAd(instance: AdapterAd, maxAd: MaxAd, request: AdContext): MediationAd? {
            val info = consumeLoadedAd(maxAd)
            instance.applyMaxAdInfo(maxAd, info, request)
            info?.let {
                try {
                    val cad = maxAd.toAdSpec()!!
                    appLovinSdk!!.coreSdk().c0().a(cad)
                    if (AppServices.isDebugMode()) {
                        com.bumptech.glide.c.d(
                            request,
                            "(D) Clear winning ad from mediation tracker for ${cad.adUnitId}",
                            3
                        )
                    }
                } catch (e: Throwable) {
                    com.bumptech.glide.c.d(request, "Failed clear winning ad " + Log.getStackTraceString(e), 5)
                }
            }
            return info
        }

        @JvmStatic
        fun handleAdFailed(ad: MaxAd, error: AdError, request: AdContext) {
            try {
                consumeLoadedAd(ad)?.destroy()
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(request, "Destroy ad failed " + Log.getStackTraceString(e), 5)
            }

            (request as AdLoadRequest).fail(error)
        }

        @JvmStatic
        fun AdapterAd.applyMaxAdInfo(
            maxAd: MaxAd,
            info: MediationAd?,
            request: AdContext?
        ) {
            if (info != null) {
                this.information = info
                if (AppServices.isDebugMode()) {
                    // The network placement, when numeric, acts as the floor. In debug mode, a CPM
                    // more than 0.005 below it is logged; for example, CPM 1.99 under floor 2.0 is
                    // logged.
                    maxAd.networkPlacement.toDoubleOrNull()?.let { floor ->
                        if (this.costPerMille < floor - 0.005) {
                            Log.e(
                                "CAS.AI_C",
                                "(D) Invalid Mediation logic. Ad loaded price " +
                                        "${this.costPerMille} bellow the floor $floor"
                            )
                        }
                    }
                }
                return
            }

            // Update revenue precision: 1 exact, 2 publisher defined, 3 estimated, 0 undefined
            this.revenuePrecision = when (maxAd.revenuePrecision) {
                "exact" -> 1
                "publisher_defined" -> 2
                "estimated" -> 3
                else -> {
                    // Any unrecognized precision string maps to 0 with a warning.
                    Log.w("CAS.AI_C", "Undefined revenue: " + maxAd.revenuePrecision)
                    0
                }
            }

            // Update source impression id
            val sourceId = maxAd.resolveSourceId()
            // With a request, the new source is always taken. Without one, a changed source stops
            // the update here, leaving CPM, creative, unit id and extras untouched.
            if (request != null || sourceId == this.sourceId) {
                this.sourceId = sourceId
            } else {
                Log.e(
                    "CAS.AI_C",
                    "(D) Invalid Mediation logic. Ad impression source changed to ${maxAd.networkName}"
                )
                return
            }

            // Update CPM from MAX Impression
            this.costPerMille = (maxAd.revenue * 1000.0).coerceAtLeast(0.0)

            this.creativeId = maxAd.creativeId

            // Source 5 keeps the MAX ad unit id, other sources use the network placement
            this.unitId = if (this.sourceId == 5) {
                // Extras are created only once. For source 5 they also need a request, whose label
                // is read through a BaseAdContent cast.
                if (request != null && this.extras == null) {
                    this.extras = AdExtras(
                        null,
                        (request as BaseAdContent).label,
                        "max",
                        this.sourceId.getAdapterById()
                    )
                }
                maxAd.adUnitId
            } else {
                // Other sources get extras labeled "Lost" when none exist, even without a request.
                if (this.extras == null) {
                    this.extras = AdExtras(
                        null,
                        "Lost",
                        "max",
                        this.sourceId.getAdapterById()
                    )
                }
                maxAd.networkPlacement
            }
        }
    }
}
