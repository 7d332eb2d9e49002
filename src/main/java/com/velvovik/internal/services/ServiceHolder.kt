/*
 * Builds its registry and revenue profile once, from the configuration, at construction. The
 * configuration and registry getters return those same objects. notifyRevenuePaid first updates
 * counters held in AppServices and then sends one event.
 */
package com.velvovik.internal.services

import com.velvovik.internal.content.ContentAd
import com.velvovik.internal.main.MainConfig
import com.velvovik.sdk.base.MainThreadRunner
import kotlin.math.roundToLong

/**
 * The services of a CAS ID once its configuration is known: the configuration (read as config,
 * unitsConfig and settings), its event services (services, statistics), the revenue profile,
 * and the count of paid impressions.
 */
class ServiceHolder(@JvmField val config: MainConfig) {
    @JvmField
    val services = ServiceRegistry(config.casId)

    /**
     * A missing or unparsable cpmMultiplier falls back to 1: "1.25" gives 1.25f and "abc" gives
     * 1f.
     */
    @JvmField
    val profile = SdkProfile(
        config.getInt(0, "profileFlags"),
        config.getString("cpmMultiplier")?.toFloatOrNull() ?: 1f
    )

    val statistics: ServiceRegistry
        get() = services

    val unitsConfig: MainConfig
        get() = config

    val settings: MainConfig
        get() = config

    val mainConfig: MainConfig
        get() = config

    /**
     * An impression of the ad was paid: counts it with its revenue (a CPM of 2.5 adds 2500
     * millionths of a dollar) and sends the revenue event. lastCostPerMille is the price the ad
     * had before this update.
     */
    fun notifyRevenuePaid(ad: ContentAd, lastCostPerMille: Double) {
        // The impression is counted even when the price is zero or negative; only the revenue
        // needs a positive CPM.
        AppServices.impressionDepth++
        val cpm = ad.cpm
        if (cpm > 0.0) {
            // Rounds to whole millionths, so a CPM of 0.0004 adds nothing while 0.0006 adds 1.
            AppServices.totalRevenue += (cpm * 1000.0).roundToLong()
        }
        // When the registry gives no event of kind 3, nothing is sent, but the counters above have
        // already changed.
        services.get(3)?.let {
            it.d(ad, lastCostPerMille)
            MainThreadRunner.submit(it)
        }
    }
}
