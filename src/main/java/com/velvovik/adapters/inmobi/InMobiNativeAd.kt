/*
 * Adapts an InMobiNative into a MediationNativeAd. init copies text assets, rating, video flag,
 * AdChoices presence and icon URI. It then picks a media aspect ratio and lets fields from the
 * adContent JSON replace several values. Rendering registers the asset views for SDK tracking, and
 * detaching untracks them. The AdChoices and media views come straight from the native ad, and
 * expiry also follows the SDK ready state.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.sdk.nativead.NativeAssets
import com.inmobi.ads.InMobiNative
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData
import kotlin.math.roundToInt

internal class InMobiNativeAd(val nativeAd: InMobiNative) : MediationNativeAd() {

    init {
        headline = nativeAd.adTitle
        body = nativeAd.adDescription
        callToAction = nativeAd.ctaText
        advertiser = nativeAd.advertiserName
        // This first rating may be replaced from adContent below.
        starRating = nativeAd.adRating.toDouble()

        hasVideoContent = nativeAd.isVideo
        hasAdChoices = nativeAd.adChoiceIcon != null

        val icon = nativeAd.adIcon
        if (icon != null) {
            val url = icon.url
            if (url != null) {
                iconUri = Uri.parse(url)
            }
        }
        // This default is replaced in order by the media view's layout ratio, the screenshots
        // ratio, then the video ratio, and the last one that applies wins. For example, a 600x300
        // view gives 2.0. A screenshots aspectRatio of 1.5 turns that into 1.5. A video ratio of
        // 1.0 on a video ad then gives 1.0.
        mediaContentAspectRatio = 1.9050859f
        val mediaView = nativeAd.getMediaView()
        if (mediaView != null) {
            val layoutParams = mediaView.layoutParams
            // The height check avoids dividing by zero, and the float divisor makes the division
            // non-integer.
            if (layoutParams != null && layoutParams.height > 0) {
                mediaContentAspectRatio = layoutParams.width / layoutParams.height.toFloat()
            }
        }

        val adContent = nativeAd.adContent
        // length() counts keys, so an empty JSON object is skipped.
        if (adContent != null && adContent.length() > 0) {
            val content = adContent
            // The "rating" key replaces the value from adRating. A missing or non-numeric value
            // gives null.
            starRating = content.opt("rating")?.toString()?.toDoubleOrNull()
            price = content.opt("price")?.toString()
            // Only the presence of the key matters; its value is not read.
            if (content.has("package_name")) {
                store = "Google Play"
            }
            val screenshots = content.optJSONObject("screenshots")
            if (screenshots != null) {
                // optDouble returns NaN for a missing or non-numeric key, so the earlier ratio is
                // kept.
                val aspectRatio = screenshots.optDouble("aspectRatio")
                if (!aspectRatio.isNaN()) {
                    mediaContentAspectRatio = aspectRatio.toFloat()
                }
                val url = screenshots.opt("url")?.toString()
                // mediaImageUri is set only when screenshots exists. A missing or empty url yields
                // null.
                mediaImageUri = if (url.isNullOrEmpty()) {
                    null
                } else {
                    Uri.parse(url)
                }
            }
            // The video ratio applies only to video ads and overrides the screenshots ratio.
            if (hasVideoContent) {
                val video = content.optJSONObject("video")
                if (video != null) {
                    val aspectRatio = video.optDouble("aspectRatio")
                    if (!aspectRatio.isNaN()) {
                        mediaContentAspectRatio = aspectRatio.toFloat()
                    }
                }
            }
        }
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        // The builder is rooted at the ad view and maps each NativeAssets view to its InMobi role.
        nativeAd.registerViewForTracking(InMobiNativeViewData.Builder(view).apply {
            setTitleView(assets.headlineView)
            setCTAView(assets.callToActionView)
            setAdvertiserView(assets.advertiserView)
            setRatingView(assets.starRatingView)
            setDescriptionView(assets.bodyView)
            setIconView(assets.iconView)
        }.build())
    }

    /**
     * Base cleanup runs first, then SDK tracking stops.
     */
    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        nativeAd.unTrackViews()
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val icon = nativeAd.adChoiceIcon
        if (icon != null) {
            val displayMetrics = context.resources.displayMetrics
            // 20x15 dp is converted to pixels. At density 2.0 this gives 40x30 px after
            // roundToInt.
            val widthPx = 20f * displayMetrics.density
            val heightPx = 15f * displayMetrics.density
            val layoutParams = FrameLayout.LayoutParams(
                widthPx.roundToInt(),
                heightPx.roundToInt()
            )
            // The same icon view instance is returned on every call, with its layout params
            // replaced.
            icon.layoutParams = layoutParams
            return icon
        }
        return null
    }

    override fun createMediaContentView(context: Context): View? {
        return nativeAd.getMediaView()
    }

    override fun destroy() {
        super.destroy()
        nativeAd.destroy()
    }

    override fun isExpired(): Boolean {
        // The ad counts as expired when the base says so or the SDK reports it is no longer ready.
        return super.isExpired() || !nativeAd.isReady
    }
}
