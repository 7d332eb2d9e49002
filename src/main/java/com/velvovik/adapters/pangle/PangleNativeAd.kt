/*
 * Adapts a loaded Pangle native ad to the mediation native-ad model. The constructor copies
 * Pangle's text, icon and media flags once. The mediation layer then asks for the media and
 * AdChoices views and calls onRenderedInView, which registers the ad's views with Pangle and sets
 * this object as the listener for the show and click callbacks it forwards.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAssets
import kotlin.math.roundToInt

internal class PangleNativeAd(
    val nativeAd: PAGNativeAd
) : MediationNativeAd(), PAGNativeAdInteractionListener {

    init {
        val data = nativeAd.nativeAdData

        headline = data.title
        body = data.description
        callToAction = data.buttonText
        // A missing icon or icon URL leaves iconUri null instead of being parsed.
        iconUri = data.icon?.imageUrl?.let { Uri.parse(it) }

        adLabel = null
        hasVideoContent = data.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
        mediaContentHeightRequired = 0

        hasMediaContent = data.mediaView != null
        // Always true, although createAdChoicesContentView returns null when Pangle gives no logo
        // view.
        hasAdChoices = true
    }

    override fun createMediaContentView(context: Context): View? {
        return nativeAd.nativeAdData?.mediaView
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val adLogo = nativeAd.nativeAdData?.adLogoView
        if (adLogo != null) {
            val density = context.resources.displayMetrics.density
            // Fixed 25 by 15 dp size converted to pixels; at density 2.0 this is 50 by 30.
            adLogo.layoutParams = FrameLayout.LayoutParams(
                (25f * density).roundToInt(), (density * 15f).roundToInt()
            )
            return adLogo
        }
        return null
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        val clickableViews: List<View?> = assets.clickableViews
        val creativeViews = ArrayList<View?>()
        // Only the call-to-action view is registered as a creative view, while every clickable
        // view from the assets is registered as clickable.
        assets.callToActionView?.let { creativeViews.add(it) }

        nativeAd.registerViewForInteraction(
            view, clickableViews, creativeViews, null, this
        )
    }

    override fun onAdShowed() {
        listener?.onAdShown(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdDismissed() {
    }
}
