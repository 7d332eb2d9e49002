/*
 * Parses a CAS ID's configuration text once, at construction, into units, weight rows by format
 * and the settings managers read. Text that is not a JSON object leaves json null and every value
 * at its default: no units, no weights, intervals of -1 and null ids. unitsFor and weightOf read
 * the weights by format.value to pick and price waterfall units. loadExtras exposes the raw
 * top-level keys as extras.
 */
package com.velvovik.internal.main

import com.velvovik.internal.content.AbstractExtras
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat
import org.json.JSONObject

/**
 * The mediation configuration of a CAS ID: the units the waterfall may load from and, per
 * format, each unit's weight (its CPM in USD; 0 leaves the unit out of that format), plus the
 * settings the managers read. Its top-level values are its extras.
 *
 * JSON: {"units": [unit...], "weights": [[float per unit] per format value], "interInterval",
 * "appId", "appId2", "server": {...}, "remote": {...}, ...}.
 */
class MainConfig(text: String, @JvmField val casId: String) : AbstractExtras(null) {

    /** The configuration as read, null when the text was not a JSON object. */
    @JvmField
    var json: JSONObject? = try {
        JSONObject(text)
    } catch (e: Throwable) {
        null
    }

    /** The key the configuration was cached under, null for a bundled one. */
    @JvmField
    var cacheKey: String? = null

    /** When the configuration was received (ms), null for a bundled one. */
    @JvmField
    var cacheTime: Long? = null

    /** Read from the cache file: 1 when the cached copy has expired, 2 while it is fresh; else 0. */
    @JvmField
    var cacheState = 0

    /**
     * Filled in init from the units array. Entries that are not objects are skipped, which shifts
     * later units down, and weights are matched by index in this list.
     */
    @JvmField
    val units: List<MediationUnit>

    /** Per format value, the weight of each unit by its index in units. */
    @JvmField
    val unitWeights: Array<FloatArray?> = arrayOfNulls(7)

    /** The weights under the name the integration report reads: a unit's floor per format. */
    val floors: Array<FloatArray?>
        get() = unitWeights

    /** The user's country (ISO code) the configuration was made for, null when not given. */
    val countryCode: String?
        get() = json?.optString("userCountry")?.ifEmpty { null }

    /** The unit weights, read as the prices bids of units with an unknown price take. */
    val predefinedPrices: Array<FloatArray?>
        get() = unitWeights

    /** Seconds between interstitials the configuration locks; -1 when it sets none. */
    @JvmField
    var interstitialMinInterval = -1

    /** Seconds between banner refreshes the configuration sets; -1 when it sets none. */
    @JvmField
    var bannerRefreshInterval = -1

    @JvmField
    var primaryAppId: String? = null

    @JvmField
    var secondaryAppId: String? = null

    /** What the server says of the user (privacy policy, preferences). */
    @JvmField
    var serverConfig: JSONObject? = null

    /** Settings of the SDK's own features (consent platform ...). */
    @JvmField
    var remoteConfig: JSONObject? = null

    /**
     * Serializes the object back to text, then parses it again through the primary constructor.
     */
    constructor(json: JSONObject, casId: String) : this(json.toString(), casId)

    /**
     * Runs after the property initializers declared above it, so json and unitWeights already
     * exist; the values assigned here replace the -1 and null defaults.
     */
    init {
        val root = json ?: JSONObject()
        val list = ArrayList<MediationUnit>()
        root.optJSONArray("units")?.let { array ->
            for (i in 0 until array.length()) {
                array.optJSONObject(i)?.let { list.add(MediationUnit(it)) }
            }
        }
        units = list
        root.optJSONArray("weights")?.let { array ->
            for (format in 0 until minOf(array.length(), unitWeights.size)) {
                val row = array.optJSONArray(format) ?: continue
                // A value that is not a number reads as 0, which leaves that unit out of the
                // format.
                unitWeights[format] = FloatArray(row.length()) { row.optDouble(it, 0.0).toFloat() }
            }
        }
        interstitialMinInterval = root.optInt("interInterval", -1)
        bannerRefreshInterval = root.optInt("bannerInterval", -1)
        // An absent or empty appId becomes null; appId2 is treated the same way.
        primaryAppId = root.optString("appId").ifEmpty { null }
        secondaryAppId = root.optString("appId2").ifEmpty { null }
        serverConfig = root.optJSONObject("server")
        remoteConfig = root.optJSONObject("remote")
    }

    /** The weights under the names some classes use. */
    val weights: Array<FloatArray?>
        get() = unitWeights

    val cpmTable: Array<FloatArray?>
        get() = unitWeights

    /**
     * Keys are lowercased, so two keys that differ only in case collapse to one, and the later in
     * iteration wins. With no json, extras are left untouched.
     */
    override fun loadExtras() {
        val root = json ?: return
        val map = HashMap<String, Any?>()
        for (key in root.keys()) {
            map[key.lowercase()] = root.opt(key)
        }
        extras = map
    }

    /** The units with a positive weight for the format, the highest weight first. */
    fun unitsFor(format: AdFormat): List<MediationUnit> {
        // Weights [2.0, 0, 5.0] for units A, B, C give [C, A]. A unit past the end of its row
        // counts as weight 0.
        val weights = unitWeights[format.value] ?: return emptyList()
        return units.indices
            .filter { (weights.getOrNull(it) ?: 0f) > 0f }
            .sortedByDescending { weights[it] }
            .map { units[it] }
    }

    fun weightOf(format: AdFormat, unit: MediationUnit): Float {
        // indexOf matches by equality. A unit not in the list gives -1, which getOrNull turns into
        // weight 0.
        val index = units.indexOf(unit)
        return unitWeights[format.value]?.getOrNull(index) ?: 0f
    }

    companion object {
        /** The main adapter of the CAS ID, null before a manager is built for it. */
        @JvmStatic
        fun findAdapter(casId: String): MainAdAdapter? = AdapterRegistry.find(casId)
    }
}
