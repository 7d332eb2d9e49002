/*
 * Exposes a native ad to the mediation layer in one of two modes, chosen by the constructor. Type
 * 0 wraps an SDK NativeAd: it copies the ad's texts, icon and media info and lets the SDK bind
 * views and handle clicks. Type 1 fills fixed fields and relies on the base class for click and
 * impression handling. Every overridden method branches on type, and the media view is cached so
 * the view created for layout is the one later bound.
 */
package com.velvovik.adapters.maticoo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.sdk.nativead.NativeAssets
import com.vallania.sdk.ads.nativead.AdChoicesView
import com.vallania.sdk.ads.nativead.MediaView
import com.vallania.sdk.ads.nativead.NativeAd

internal open class NativeAdData : MediationNativeAd {

    private val type: Int
    private var payload: Any = ""
    /**
     * Cached by createMediaContentView and read back in onRenderedInView; it stays null if the
     * media view was never requested.
     */
    private var mediaView: View? = null

    constructor(ad: NativeAd) : super() {
        type = 0 // This is normal NativeAd type
        payload = ad

        headline = ad.headline
        body = ad.body
        callToAction = ad.callToAction
        advertiser = ad.advertiser
        iconUri = ad.icon.uri
        icon = ad.icon.drawable

        hasAdChoices = true
        hasVideoContent = ad.mediaContent.hasVideoContent()
        // Video presence and aspect ratio are read from the SDK ad's media content at
        // construction.
        mediaContentAspectRatio = ad.mediaContent.aspectRatio
    }

    constructor() : super() {
        type = 1

        sourceId = 31
        callToAction = "Details"
        mediaContentHeightRequired = 0
    }

    override fun createAdChoicesContentView(context: Context): View {
        if (type == 0) {
            return AdChoicesView(context).apply {
                setNativeAd(payload as NativeAd)
            }
        } else {
            return createAdChoicesContent(context, "https://adnetwork.example/privacy-policy/")
        }
    }

    override fun createMediaContentView(context: Context): View {
        if (type == 0) {
            return mediaView
                ?: MediaView(context).also { mediaView = it }
        } else {
            // Reuses the cached view only if it is an ImageView; otherwise it takes the base class
            // view, which must be an ImageView or the cast throws.
            return ((mediaView as? ImageView)
                ?: super.createMediaContentView(context) as ImageView).also { mediaView = it }
        }
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdEventListener
    ) {
        if (type == 0) {
            // The nullable cast passes null to bindViews when no media view was created.
            val mediaView = mediaView as MediaView?
            val touches = assets.clickableViews

            (payload as NativeAd).bindViews(view, mediaView, touches)
        } else {
            val touches = assets.clickableViews
            (mediaView as? ImageView)?.let(touches::add)

            overrideClickHandling(touches)
            overrideImpressionHandling(view)
        }
    }

    override fun onViewImpression(view: View) {
        super.onViewImpression(view)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (type == 1) {
            AppServices.instance.openLink(payload as String)
        }
    }

    override fun destroy() {
        if (type == 0) {
            // The base class is released before the wrapped SDK ad.
            super.destroy()
            (payload as NativeAd).destroy()
        } else {
            super.destroy()
        }
    }
}
