/*
 * Keeps one `IronSourceAdBridge` per unit id in a concurrent map. `handleRequest` creates a bridge
 * for requests whose network name starts with "Core". `resolveCoreAd` removes that bridge when an
 * ad loads. For the CAS network, or when no network name is given, it returns the bridge's core
 * ad. For any other network it calls `reportLoss` on the bridge and returns whatever core ad is
 * left on it.
 */
package com.velvovik.adapters.ironsource.core

import com.bumptech.glide.c
import com.velvovik.adapters.applovin.core.ActionRunnable
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.getNetworkName
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.sdk.base.MainThreadRunner
import com.google.common.util.concurrent.E_2
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.unity3d.mediation.LevelPlayAdInfo
import java.util.concurrent.ConcurrentHashMap

object IronSourceAdapters {

    val bridges = ConcurrentHashMap<String, IronSourceAdBridge>()

    // A missing network name is treated as the CAS network
    fun isCasNetwork(networkName: String?) = networkName == null || networkName.lowercase() == "cas.ai"

    fun resolveCoreAd(target: BaseAd2, request: AdContext, info: LevelPlayAdInfo): Ad2? {
        request as AdLoadRequest
        // Removal means each bridge is resolved at most once per unit id.
        val coreBridge = bridges.remove(request.unitId)
        val networkName = info.adNetwork
        if (isCasNetwork(networkName)) {
            val coreAd = coreBridge?.coreAd
            if (coreAd != null) {
                target.information = coreAd
                if (AppServices.isDebugLogEnabled()) {
                    if (c.f(request, 2)) {
                        c.d(request, target.sourceName + ": (D) Applied Core Ad", 2)
                    }
                    // The instance name is read as the floor; a price of 0.99 against "1.00" is
                    // under 0.995 and is logged.
                    val notice = info.instanceName.toDoubleOrNull()
                    if (notice != null && target.costPerMille < notice - 0.005) {
                        c.d(
                            request,
                            "(D) Invalid Mediation logic. Ad loaded price ${target.costPerMille} bellow the floor $notice",
                            6
                        )
                    }
                }
                return coreAd
            }
            c.d(request, "Invalid state. Loaded Core ad without Core adapter", 6)
        }
        E_2.v(
            target,
            info,
            networkName,
            (request as BaseAdContent).getNetworkName()
        )
        coreBridge?.reportLoss(target.costPerMille, target.sourceId)
        // `reportLoss` nulls `coreAd` unless the core ad was already applied, so this is non-null
        // only in that case.
        return coreBridge?.coreAd
    }

    fun handleRequest(request: AdContext) {
        val content = (request as BaseAdContent).getNetworkName()
        if (!content.startsWith("Core")) {
            return
        }
        val context = request as AdLoadRequest
        if (AppServices.isDebugLogEnabled()) {
            androidx.core.app.c.z(StringBuilder("(D) Created adapter "), context.unitId, "CAS.AI_C")
        }
        val format = context.format
        val bridge = IronSourceAdBridge(
            format,
            if (format.isBanner) (context.asBannerRequest() as BannerAdContent).adSize else null
        )
        // A later request for the same unit id replaces the earlier bridge.
        bridges[context.unitId] = bridge
    }

    fun startBidding(data: AdData, bridge: IronSourceBridge, listener: AdapterAdListener) {
        MainThreadRunner.execute(ActionRunnable(data, bridge, listener))
    }

}
