/*
 * Wraps a loaded Ad2 as the public AdInfo, taking a snapshot of its unit, creative, source and
 * revenue data when constructed and refreshing that snapshot on show or on paid revenue.
 * Construction needs a main adapter already registered for the CAS id, and it posts a load
 * statistics event with latency and load mode. Bits in `flags` make the shown, clicked and revenue
 * paths run once each. onShown refreshes data only until revenue has been recorded, and it calls
 * updateRevenue when the source profile sets irld_on_show. updateRevenue decides whether the
 * pre-impression price is kept, flags price drops or undisclosed prices, and notifies the stats
 * holder.
 */
package com.velvovik.internal.content

import com.bumptech.glide.c
import com.velvovik.internal.services.ServiceHolder
import com.velvovik.internal.EventWriter
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.AdUnitsConfig
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.mediation.MediationSource
import com.velvovik.internal.services.AdIssueReport
import com.velvovik.internal.services.AppServices
import com.velvovik.internal.services.SdkProfile
import com.velvovik.internal.services.StatisticsCollector
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.AdInfo
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.AdType
import org.json.JSONArray

class ContentAd(ad: Ad2, request: AdLoadRequest, loadMode: Int) : AdInfo, AdStatusHandler,
    PickerValueChangeListener {

    val statsHolder: ServiceHolder
    private val format: AdFormat
    val casId: String
    private val placement: String

    var source: MediationSource
    private var sourceTag: String
    private var bidId: String? = null
    private var unitId: String?
    private var creativeId: String?
    private var revenue: Double = 0.0
    private var revenuePrecision: Int
    private var costPerMille: Double = 0.0

    private var prefix: String? = null
    var flags = 0

    /**
     * statsHolder must be assigned before updateCostPerMille runs, because that method reads
     * statsHolder.profile. Without a registered adapter, construction fails with
     * IllegalArgumentException.
     */
    init {
        val adapter = MainConfig.findAdapter(request.casId)
            ?: throw IllegalArgumentException(
                "Required Main ad adapter for CAS Id `" + request.casId + "` is not created yet"
            )
        this.statsHolder = adapter.holder
        this.format = request.format
        this.casId = request.casId
        this.placement = request.getPlacement() ?: ""
        this.source = MediationSource.UNDEFINED
        this.sourceTag = "cas"
        this.revenuePrecision = ad.revenuePrecision
        this.unitId = ad.unitId
        this.creativeId = ad.creativeId
        updateCostPerMille(ad)
        applyExtras(ad)

        AppServices.adTracker.observeAd(ad)

        // Load event
        val statistics = (statsHolder.statistics as StatisticsCollector).getStatistics(2)
        // If getStatistics returns null, no load event is recorded, but the rest of construction
        // still completes.
        if (statistics != null) {
            statistics.d(this, null)
            val latencyWriter = statistics.d as EventWriter
            latencyWriter.writeName("latency")
            latencyWriter.writeLong(request.elapsedTime)
            val writer = statistics.d as EventWriter
            // The numeric load mode maps to one letter, and any other mode leaves the load_mode
            // field out of the event.
            val type = when (loadMode) {
                0 -> "M"
                1 -> "A"
                2 -> "R"
                3 -> "I"
                else -> null
            }
            if (type != null) {
                writer.writeName("load_mode")
                writer.writeString(type)
            }
            MainThreadRunner.submit(statistics)
        }
    }

    /**
     * Divides the per-mille revenue by 1000, e.g. 2.5 gives 0.0025.
     */
    fun getCpmInUnits(): Double {
        return revenue / 1000.0
    }

    override fun getSourceTag(): String = sourceTag

    override fun getSourceId(): Int = source.id

    override fun getAdType(): AdType {
        // Format values 0, 5 and 6 all report as Banner, and unknown values give AdType.None.
        return when (format.value) {
            0, 5, 6 -> AdType.Banner
            1 -> AdType.Interstitial
            2 -> AdType.Rewarded
            3 -> AdType.AppOpen
            4 -> AdType.Native
            else -> AdType.None
        }
    }

    override fun getCpm(): Double = revenue

    override fun getCostPerMille(): Double = costPerMille

    override fun getCreativeId(): String? = creativeId

    override fun getCreativeIdentifier(): String? = creativeId

    override fun getFormat(): AdFormat = format

    override fun getIdentifier(): String? = unitId

    override fun getImpressionDepth(): Int = AppServices.impressionDepth

    override fun getLifetimeRevenue(): Double {
        // The global total is divided by one million, e.g. 2,500,000 gives 2.5.
        return AppServices.totalRevenue / 1_000_000.0
    }

    override fun getNetwork(): String {
        // Falls back to sourceName when the source has no networkName.
        return source.networkName ?: source.sourceName
    }

    override fun getPlacement(): String = placement

    override fun getPriceAccuracy(): Int {
        // Maps the precision codes in reverse order: 0 gives 2, 1 gives 1, and every other value
        // gives 0.
        return when (revenuePrecision) {
            0 -> 2
            1 -> 1
            else -> 0
        }
    }

    override fun getRevenuePrecision(): Int = revenuePrecision

    override fun getFullId(): String {
        // A prefix is appended after the source name, e.g. sourceName "Src" with prefix "AB" gives
        // "SrcAB"; without a prefix only the source name is returned.
        return prefix?.let { source.sourceName + it } ?: source.sourceName
    }

    override fun getUnitId(): String? = unitId

    override fun getBidId(): String? = bidId

    override fun getVersionInfo(): String {
        // Any throwable raised while getting the adapter or its version gives an empty string.
        return try {
            source.getAdapter(true).getSDKVersion()
        } catch (e: Throwable) {
            ""
        }
    }

    internal fun applyExtras(ad: Ad2) {
        // The prefix is reset on every call so that a prefix from earlier extras cannot carry
        // over.
        prefix = null
        val data = ad.extras as? LabeledMediationData
        if (data != null) {
            val label = data.unitLabel
            bidId = label
            sourceTag = data.mediation
            // Take the leading letters of the label as the id prefix
            if (ad.sourceId == 30 && !label.startsWith('x')) {
                // Example: the label "ab12" stops at i = 2 and gives the prefix "AB". A label that
                // starts with a non-letter gives an empty prefix, which stays null, and a label
                // made only of letters never breaks the loop, so it also sets no prefix.
                val len = label.length
                var i = 0
                markLoop@ while (i < len) {
                    if (!label[i].isLetter()) {
                        val p = label.substring(0, i).uppercase()
                        if (p.isNotEmpty()) {
                            prefix = p
                        }
                        break@markLoop
                    }
                    i++
                }
            }

            source = data.source
        } else {
            sourceTag = "cas"
            bidId = null
            // Without labeled data, the tag, bid id and source fall back to defaults derived from
            // the ad's source id.
            source = MediationSource.getSourceOrUndefined(ad.sourceId)
        }
    }

    /**
     * The debug log is written on every click, but the statistics event is sent only on the first
     * click.
     */
    fun handleClick(ad: Ad2, debugUnit: AdEventListener) {
        if (c.f(debugUnit, 3)) {
            c.d(debugUnit, ad.sourceName + ": Click", 3)
        }

        if (checkAndSetFlag(CLICKED)) return

        // Click event
        val statistics = (statsHolder.statistics as StatisticsCollector).getStatistics(4) ?: return
        statistics.d(this, null)
        MainThreadRunner.submit(statistics)
    }

    /**
     * Returns true and leaves flags unchanged when every bit in the mask is already set. Otherwise
     * it sets those bits and returns false, e.g. flags 2 with mask 1 becomes 3 and returns false.
     */
    fun checkAndSetFlag(flagMask: Int): Boolean {
        if (flags and flagMask == flagMask) return true
        flags = flags or flagMask
        return false
    }

    /**
     * Returns false on repeat calls, so show handling runs once.
     */
    fun onShown(ad: Ad2, debugUnit: AdEventListener): Boolean {
        if (checkAndSetFlag(SHOWN)) return false

        // Data is refreshed only while REVENUE is unset, so values fixed by updateRevenue are not
        // overwritten.
        if (flags and REVENUE != REVENUE) {
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision
            updateCostPerMille(ad)

            applyExtras(ad)
        }

        val shownLog = "Shown creative " + ad.creativeId + " "
        if (c.f(debugUnit, 3)) {
            c.d(debugUnit, ad.sourceName + ": " + shownLog, 3)
        }

        // The profile key defaults to 0, so revenue is processed on show only when the key is
        // explicitly 1.
        if (source.requireProfile().getInt(0, "irld_on_show") == 1) {
            updateRevenue(ad, debugUnit)
        }
        return true
    }

    /**
     * Runs at most once per ContentAd; later calls return false and do nothing.
     */
    fun updateRevenue(ad: Ad2, debugUnit: AdEventListener): Boolean {
        if (checkAndSetFlag(REVENUE)) return false

        var forceFlags = 0

        val extras = ad.extras
        if (extras != null) {
            val postBilling = extras.getExtra("cas_bid_bill")
            // The post-billing runnable is removed from the extras before it runs, so a later pass
            // cannot run it again.
            if (postBilling != null) {
                (extras as AbstractExtras).putExtra(null, "cas_bid_bill")

                if (c.f(debugUnit, 2)) {
                    c.d(debugUnit, ad.sourceName + ": Post billing notice", 2)
                }
                MainThreadRunner.execute(postBilling as Runnable)
            }
            if (extras.getExtra("cas_bid_unknown") == 1) {
                val adRevenue = ad.costPerMille.toFloat()
                val sourceId = ad.sourceId

                val unitsConfig = statsHolder.unitsConfig as AdUnitsConfig
                val units = unitsConfig.units
                // For each configured unit on the same network whose label ends in "Bid", the ad's
                // CPM is written into that unit's slot in this format's CPM table. A missing row
                // or a row that is too short logs an error instead.
                for (index in units.indices) {
                    val unit = units[index]
                    if (unit.source.networkId == sourceId && unit.label.endsWith("Bid")) {
                        val entry = unitsConfig.cpmTable[format.value]
                        if (entry != null && index < entry.size) {
                            entry[index] = adRevenue
                        } else {
                            c.d(
                                AppServices.logUnit,
                                "Invalid CPM update for $format with index $index",
                                6
                            )
                        }
                    }
                }
            }
        }

        // Captured before updateCostPerMille can overwrite it, because it is needed for the drop
        // check and for notifyRevenuePaid.
        val lastCostPerMille = costPerMille
        val mediationSource = source

        // Sources for which the revenue known before the impression is kept
        val ignoreList = (statsHolder.settings as RemoteSettings).getExtra("ignore_fresh_irld_sc") as? JSONArray
        // A non-empty remote list keeps the earlier revenue only for the source ids it lists, and
        // the -2 default means non-numeric entries never match. Without that list, the built-in
        // rule applies.
        val keepLastRevenue = if (ignoreList != null && ignoreList.length() > 0) {
            var found = false
            for (index in 0 until ignoreList.length()) {
                if (mediationSource.id == ignoreList.optInt(index, -2)) {
                    found = true
                    break
                }
            }
            found
        } else {
            mediationSource.networkId == 30 && mediationSource.id != 61
        }

        if (keepLastRevenue) {
            // Writes the stored values back onto the ad, so that code reading the ad after this,
            // such as onAdPaid, sees the pre-impression price.
            ad.costPerMille = lastCostPerMille
            ad.revenuePrecision = revenuePrecision
        } else {
            val adCostPerMille = ad.costPerMille
            if (adCostPerMille > 0.0) {
                // Flags a drop of more than 20%: with a last CPM of 10.0, a new 7.5 is 2.5 lower,
                // which exceeds 2.0, so it is flagged; a new 8.5 is not. A last CPM of 0 never
                // triggers this.
                if (lastCostPerMille - adCostPerMille > 0.2 * lastCostPerMille) {
                    if (c.f(debugUnit, 3)) {
                        c.d(debugUnit, ad.sourceName + ": Revenue fell more than 20%", 3)
                    }
                    forceFlags = PROBLEM_CPM
                }
            } else if (ad.revenuePrecision == 0) {
                if (c.f(debugUnit, 5)) {
                    c.d(debugUnit, ad.sourceName + ": Revenue undisclosed", 5)
                }
                forceFlags = NO_CPM
            }
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision
            updateCostPerMille(ad)

            applyExtras(ad)
        }

        statsHolder.notifyRevenuePaid(this, lastCostPerMille)
        // A report is posted only when a problem flag was set. It uses source and bidId as
        // refreshed by applyExtras above.
        if (forceFlags != 0) {
            MainThreadRunner.submit(
                AdIssueReport(
                    forceFlags, casId,
                    format = format, sourceId = source.id, bidId = bidId
                )
            )
        }

        AppServices.adTracker.onAdPaid(ad)
        return true
    }

    /**
     * A negative CPM clears both values. Otherwise costPerMille keeps the raw CPM, while revenue
     * applies the profile multiplier only when bit 0x200 is set and is rounded to three decimals,
     * e.g. 1.23456 with a multiplier of 1.0 gives 1.235.
     */
    internal fun updateCostPerMille(ad: Ad2) {
        costPerMille = ad.costPerMille

        if (ad.costPerMille < 0.0) {
            costPerMille = 0.0
            revenue = 0.0
            return
        }

        val profile = statsHolder.profile as SdkProfile
        val multiplier = if (profile.flags and 0x200 == 0x200) {
            profile.cpmMultiplier.toDouble()
        } else 1.0

        val rawRevenue = ad.costPerMille * multiplier
        revenue = Math.rint(rawRevenue * 1000.0) / 1000.0
    }

    /**
     * SHOWN, REVENUE and CLICKED are distinct bits stored in `flags`; NO_CPM and PROBLEM_CPM are
     * used only as AdIssueReport flags.
     */
    companion object {
        private const val SHOWN = 1

        private const val REVENUE = 2

        private const val NO_CPM = 64
        private const val PROBLEM_CPM = 32

        private const val CLICKED = 8
    }
}
