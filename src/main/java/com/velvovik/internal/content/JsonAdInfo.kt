/*
 * Builds ad info from a JSON string. The constructor parses every field once, and the getters
 * return them unchanged, with the source tag fixed to "custom" and no bid ID.
 */
package com.velvovik.internal.content

import com.velvovik.sdk.AdFormat
import org.json.JSONException
import org.json.JSONObject

/**
 * Malformed JSON throws JSONException from the constructor. Missing keys do not throw; they fall
 * back to defaults.
 */
internal class JsonAdInfo @Throws(JSONException::class) constructor(json: String) : AdInfo2 {

    private val source: String
    private val sourceCode: Int
    private val format: AdFormat
    private val unitId: String
    private val creativeId: String?
    private val cpm: Double
    private val revenuePrecision: Int
    private val placement: String?

    init {
        val json = JSONObject(json)
        source = json.optString("source")
        sourceCode = json.optInt("sourceCode")

        // A missing key reads as 0 and unknown codes reach else, so both give BANNER. For example,
        // 7 yields BANNER.
        format = when (json.optInt("formatCode")) {
            0 -> AdFormat.BANNER
            1 -> AdFormat.INTERSTITIAL
            2 -> AdFormat.REWARDED
            3 -> AdFormat.APP_OPEN
            4 -> AdFormat.NATIVE
            5 -> AdFormat.MEDIUM_RECTANGLE
            6 -> AdFormat.INLINE_BANNER
            else -> AdFormat.BANNER
        }

        unitId = json.optString("unit")
        // An absent key gives null. A non-string value, such as a number, becomes its string form.
        creativeId = json.opt("creative")?.toString()
        cpm = json.optDouble("cpm", 0.0)
        revenuePrecision = json.optInt("precision", 0)
        placement = json.opt("placement")?.toString()
    }

    override fun getSourceTag(): String {
        return "custom"
    }

    override fun getSource(): String {
        return source
    }

    override fun getSourceId(): Int {
        return sourceCode
    }

    override fun getBidId(): String? {
        return null
    }

    override fun getUnitId(): String {
        return unitId
    }

    override fun getCreativeId(): String? {
        return creativeId
    }

    override fun getPlacement(): String? {
        return placement
    }

    override fun getFormat(): AdFormat {
        return format
    }

    override fun getRevenuePrecision(): Int {
        return revenuePrecision
    }

    override fun getCpm(): Double {
        return cpm
    }

    /**
     * Returns the same parsed cpm, which is 0.0 when the key is absent.
     */
    override fun getCostPerMille(): Double {
        return cpm
    }

}
