/*
 * Parses a native ad JSON response into text, image, link, tracker and video fields, reading
 * either its "native" object or the root when that key is absent. The top-level link and tracker
 * arrays are read first. The assets array is then walked from last to first, so for the title,
 * images, data values and VAST tag the lowest-indexed asset that supplies one wins. merge fills
 * gaps in this response from another one and unions their tracker lists.
 */
package com.velvovik.adapters.exchange.nativead

import com.velvovik.adapters.exchange.api.rendering.NativeTemplate
import org.json.JSONObject

class NativeAdResponse(json: JSONObject) {

    /**
     * Slots are indexed by the asset data type; types outside 0..12 and blank values are never
     * stored.
     */
    val dataValues = arrayOfNulls<String>(13)
    var assetsUrl: String?
    var privacyUrl: String?
    var icon: PrivacyConsent? = null
    var mainImage: PrivacyConsent? = null
    var clickUrl: String? = null
        private set
    var fallbackUrl: String? = null
        private set
    var vastTag: String? = null
        private set
    var impressionTrackers = mutableListOf<String>()
    var clickTrackers = mutableListOf<String>()
    var title: String? = null
        private set
    var viewType: NativeTemplate? = null

    init {
        val native = json.optJSONObject("native") ?: json
        privacyUrl = native.opt("privacy")?.toString()
        assetsUrl = native.opt("assetsurl")?.toString()
        // The top-level link is parsed before the assets, so an asset link is consulted only while
        // clickUrl is still null.
        native.parseLink()
        native.optJSONArray("imptrackers")?.let {
            for (i in 0 until it.length()) {
                // Null and blank entries are skipped.
                val url = if (!it.isNull(i)) it.getString(i).takeIf { url -> url.isNotBlank() } else null
                if (url != null) impressionTrackers.add(url)
            }
        }
        // Event tracker URLs go into the same impression list.
        native.optJSONArray("eventtrackers")?.let {
            for (i in 0 until it.length()) {
                val item = it.optJSONObject(i)
                val url = item?.opt("url")?.toString()
                if (url != null) impressionTrackers.add(url)
            }
        }
        native.optJSONArray("assets")?.let {
            // Reverse order lets earlier assets overwrite later ones: assets [title "A", title
            // "B"] yield title "A". getJSONObject throws if an entry is not an object, which
            // aborts the constructor.
            for (i in it.length() - 1 downTo 0) {
                val item = it.getJSONObject(i)
                if (clickUrl == null) item.parseLink()
                val textValue = item.optJSONObject("title")?.opt("text")?.toString()
                if (!textValue.isNullOrBlank()) {
                    title = textValue
                }
                val imageValue = item.optJSONObject("img")
                if (imageValue != null) {
                    val image = PrivacyConsent()
                    image.type = imageValue.optInt("type")
                    image.url = imageValue.optString("url")
                    image.width = imageValue.optInt("w")
                    image.height = imageValue.optInt("h")

                    if (!image.url.isNullOrBlank()) {
                        // Type 1 images become the main image and every other type the icon;
                        // images with a blank or missing URL are ignored.
                        if (image.type == 1) mainImage = image
                        else icon = image
                    }
                }

                val dataValue = item.optJSONObject("data")
                if (dataValue != null) {
                    // A missing type gives -1, which is outside the indices and so is dropped.
                    val type = dataValue.optInt("type", -1)
                    val value = dataValue.opt("value")?.toString()

                    if (type in dataValues.indices && !value.isNullOrBlank()) {
                        dataValues[type] = value
                    }
                }

                item.optJSONObject("video")?.let { video ->
                    video.optString("vasttag").takeIf { vast -> vast.isNotBlank() }?.let {
                        vastTag = it
                    }
                }
            }
        }
    }

    /**
     * Only fields still null, or data slots still blank, take the value from other; fallbackUrl
     * and vastTag are not touched.
     */
    fun merge(other: NativeAdResponse) {
        if (clickUrl == null) clickUrl = other.clickUrl
        if (privacyUrl == null) privacyUrl = other.privacyUrl
        if (title == null) title = other.title
        if (mainImage == null) mainImage = other.mainImage
        if (icon == null) icon = other.icon
        if (assetsUrl == null) assetsUrl = other.assetsUrl
        dataValues.forEachIndexed { index, s ->
            if (s.isNullOrBlank()) {
                dataValues[index] = other.dataValues[index]
            }
        }
        // Concatenation followed by distinct keeps the first occurrence of each URL: [a, b] merged
        // with [b, c] gives [a, b, c].
        impressionTrackers = (impressionTrackers + other.impressionTrackers).distinct().toMutableList()
        clickTrackers = (clickTrackers + other.clickTrackers).distinct().toMutableList()
    }

    /**
     * Overwrites clickUrl and fallbackUrl from this object's link, even with null when a key is
     * missing, and appends non-blank click trackers, so click trackers build up across every link
     * parsed.
     */
    fun JSONObject.parseLink() {
        optJSONObject("link")?.let {
            clickUrl = it.opt("url")?.toString()
            fallbackUrl = it.opt("fallback")?.toString()
            it.optJSONArray("clicktrackers")?.let { array ->
                for (i in 0 until array.length()) {
                    val tracker = if (!array.isNull(i)) array.getString(i).takeIf { url -> url.isNotBlank() } else null
                    if (tracker != null) clickTrackers.add(tracker)
                }
            }
        }
    }
}
