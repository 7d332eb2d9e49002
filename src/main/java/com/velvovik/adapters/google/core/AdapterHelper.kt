/*
 * Turns a Google Mobile Ads load response into fields on a BaseAd2 and reconciles it with the
 * AdLoadBridge that CASBridge used for the same request. If the loader has no bridge, only the
 * plain response fields are recorded. Otherwise the bridge is detached, the mediation adapter
 * class name is mapped to a network id, and the pending entry is dropped. Then, under the bridge
 * lock, the bridge's wrapper is either returned as the winning content, or an ad it loaded is
 * taken out and released as a loss. Smaller helpers format adapter names and bundles for logs.
 */
package com.velvovik.adapters.google.core

import android.os.BaseBundle
import android.util.Log
import com.velvovik.adapters.google.wrapper.GoogleAdWrapper
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.LabeledMediationData
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.LossNotifiable
import com.cleversolutions.ads.AdNetwork
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import org.json.JSONStringer
import registry.AdapterRegistry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

internal object AdapterHelper {

    val idCounter = AtomicInteger()
    /**
     * Bridges waiting for a Google response, keyed by the code that CASBridge.loadAd reads from
     * the "cas_core_code" mediation extra; applyLoadResult removes the entry once a response
     * arrives.
     */
    val pendingLoads = ConcurrentHashMap<Int, AdLoadBridge>()
    /**
     * Failure passed to Google load callbacks when a bridge already holds an applied ad or request
     * content cannot be built.
     */
    val internalError = AdError(0, "Internal", "com.velvovik")
    var timeoutMillis = 1000

    /**
     * The suffixes are stripped in a fixed order, "Adapter" first: "com.x.FyberMediationAdapter"
     * becomes "FyberMediation" and then "Fyber", which the id lookup below matches.
     */
    fun toAdapterName(className: String) = className.substringAfterLast('.')
        .removeSuffix("Adapter").removeSuffix("Mediation")

    /**
     * Writes every bundle key and value into one flat JSON object string, which CASBridge logs for
     * server parameters in debug mode.
     */
    fun toPrettyString(bundle: BaseBundle): String {
        val stringer = JSONStringer()
        stringer.`object`()
        for (key in bundle.keySet()) {
            stringer.key(key).value(bundle.get(key))
        }
        stringer.endObject()
        return stringer.toString()
    }

    /**
     * The extension below compiles to the same JVM signature, with the receiver as the first
     * parameter, so this overload needs a distinct JVM name.
     */
    @JvmName("applyLoadResultTo")
    fun applyLoadResult(ad: BaseAd2, loader: AdLoader, info: ResponseInfo, request: AdContext) =
        ad.applyLoadResult(loader, info, request)

    fun BaseAd2.applyLoadResult(
        loader: AdLoader,
        info: ResponseInfo,
        request: AdContext
    ): GoogleAdWrapper? {
        val bridge = loader.bridge
        // Without a bridge only response fields are set: source 30 for unit ids starting with '/',
        // otherwise 0, and precision 2 without a bid or 1 with one.
        if (bridge == null) {
            creativeId = info.responseId
            val loadRequest = request as AdLoadRequest
            sourceId = if (loadRequest.unitId.startsWith('/')) // Check Ad Manager ad unit id
                30
            else 0
            unitId = loadRequest.unitId
            revenuePrecision = if (loadRequest.bid == null) 2 else 1
            return null
        }
        // Clearing the bridge makes any later result for this loader take the no-bridge path
        // above.
        loader.bridge = null
        // A null class name gives 0 and CASBridge gives 33. A name reducing to "Fyber" gives 11,
        // and other names go through AdNetwork.getAdapterId. Any throw gives 32, the same id that
        // logs an unmatched name.
        val adId = try {
            when (val globalName = info.mediationAdapterClassName) {
                null -> 0
                CASBridge::class.java.name -> 33
                else -> toAdapterName(globalName).let {
                    if (it == "Fyber") 11
                    else AdNetwork.getAdapterId(it).also { id ->
                        if (id == 32) {
                            Log.e("", "Loaded ad with no match name: $globalName")
                        }
                    }
                }
            }
        } catch (_: Throwable) {
            32
        }
        sourceId = adId

        // With the entry gone, a later CASBridge.loadAd carrying this code fails with "Invalid
        // load state".
        pendingLoads.remove(bridge.adTypeId)
        val lock = bridge.lock
        lock.lock()
        val content = bridge.adWrapper
        // A wrapper on the bridge means the bridge's own ad was applied; it is returned further
        // down.
        if (content != null) {
            lock.unlock()
            if (AppServices.isDebugMode()) {
                Log.i("", "(D) Core adapter applied ad to GAD")
            }
        } else {
            // With no wrapper, any ad the bridge loaded has lost. It is taken out of the bridge
            // while locked and released after unlocking.
            val ad = bridge.loadedAd
            if (ad == null) {
                lock.unlock()
                val error = bridge.loadError
                if (error != null) {
                    Log.d("", "Core adapter load error: ${error.message}")
                } else {
                    Log.d("", "Core adapter not loading")
                }
            } else {
                // The loss notice carries the floor (0.0 when unset), the code 102 and the winning
                // source id; AssertionError is rethrown while any other throwable is only logged.
                if (ad is LossNotifiable) {
                    bridge.loadedAd = null
                    lock.unlock()
                    try {
                        ad.notifyLoss(bridge.floorPrice ?: 0.0, 102, adId)
                    } catch (e: AssertionError) {
                        throw e
                    } catch (e: Throwable) {
                        com.bumptech.glide.c.d(bridge, "Notice loss ${Log.getStackTraceString(e)}", 6)
                    }
                } else {
                    bridge.loadedAd = null
                    lock.unlock()
                    try {
                        ad.destroy()
                    } catch (e: Throwable) {
                        Log.w("", "Destroy ad failed", e)
                    }
                }
                if (AppServices.isDebugMode()) {
                    Log.d("", "(D) Core adapter loss in GAD")
                }
            }
        }

        if (content != null) {
            // In debug mode the price is checked against the "label" credential with a 0.005
            // tolerance; for example, label "1.50" and costPerMille 1.49 logs an error because
            // 1.49 < 1.495.
            information = content.contentAd

            if (AppServices.isDebugMode()) {
                val loadedPricePerMille =
                    info.loadedAdapterResponseInfo?.credentials?.getString("label")
                        ?.toDoubleOrNull()
                if (loadedPricePerMille != null
                    && costPerMille < loadedPricePerMille - 0.005
                ) {
                    Log.e(
                        "",
                        "(D) Invalid Mediation logic. Ad loaded price $costPerMille bellow the floor $loadedPricePerMille"
                    )
                }
            }
            return content
        }

        // The losing price is estimated as the floor minus 0.5, never below 0.01: floor 2.0 gives
        // 1.5, floor 0.3 gives 0.01, and no floor gives 0.0.
        costPerMille = bridge.floorPrice?.let { max(it - 0.5, 0.01) } ?: 0.0
        revenuePrecision = 3
        // Source 0 means no adapter class name was reported, so the request's unit id and the
        // response id are used.
        val unknownSource = adId == 0
        if (unknownSource) {
            unitId = (request as AdLoadRequest).unitId
            creativeId = info.responseId
        } else {
            val responseInfo = info.loadedAdapterResponseInfo
            // A missing response info, an unmatched id or an absent credential key all yield the
            // literal string "null".
            unitId = if (responseInfo != null) {
                val credentials = responseInfo.credentials
                // Each network keeps its placement id under its own credential key
                when (adId) {
                    1 -> credentials.getString("placementID")
                    14 -> credentials.getString("instanceId")
                    3 -> credentials.getString("adLocation")
                    4 -> credentials.getString("zoneId")
                    5 -> credentials.getString("zone_id")
                    23 -> credentials.getString("ad_unit_id")
                    24 -> credentials.getString("placementid")
                    9 -> credentials.getString("placement_id") ?: credentials.getString("pubid")
                    10 -> credentials.getString("placementid")
                    11 -> credentials.getString("spotId")
                    else -> null
                } ?: "null"
            } else {
                "null"
            }
        }
        // Extras are set only if absent; an unknown source takes the request's label, and any
        // other source is labelled "Lost".
        if (extras == null) {
            val label = if (unknownSource) (request as BaseAdContent).label else "Lost"
            extras = LabeledMediationData(null, label, "", AdapterRegistry.getAdapter(adId))
        }
        return null
    }

}
