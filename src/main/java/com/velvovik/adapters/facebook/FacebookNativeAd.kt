/*
 * Loads an Audience Network native ad when it is constructed and exposes it as a
 * MediationNativeAd. On a valid load, onAdLoaded copies the headline, texts, image URIs, icon,
 * aspect ratio and video flag into the inherited fields before it notifies the request. Rendering
 * registers the rendered views for clicks, and detaching unregisters them. The media view is
 * created lazily and kept, so createMediaContentView and onRenderedInView hand out the same
 * instance. The load result is reported once, after which the request is cleared.
 */
package com.velvovik.adapters.facebook

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.nativead.NativeAssets
import com.cleversolutions.ads.AdError
import com.facebook.ads.Ad
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener

internal class FacebookNativeAd(
    request: NativeAdRequest
) : MediationNativeAd(), BindableRequest, NativeAdListener {

    private var request: NativeAdRequest? = request

    /**
     * Asks for all media to be cached and for the icon view to be preloaded, so that
     * preloadedIconViewDrawable can be read in onAdLoaded.
     */
    private val nativeAd = NativeAd(
        AppServices.contextService.application,
        (request as AdLoadRequest).unitId
    ).apply {
        attachMediationData(request)
        loadAd(buildLoadAdConfig()
            .withAdListener(this@FacebookNativeAd)
            .withBid(request.payload)
            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
            .withPreloadedIconView(-1, -1)
            .build())
    }

    /**
     * Shared between createMediaContentView and onRenderedInView, so the view placed in the layout
     * is the one passed to registerViewForInteraction.
     */
    private var mediaView: MediaView? = null

    /**
     * The ad counts as expired when the base rule says so or when Audience Network has invalidated
     * it.
     */
    override fun isExpired(): Boolean {
        return super.isExpired() || nativeAd.isAdInvalidated
    }

    /**
     * The choices badge is drawn as a single 15 dp icon.
     */
    override fun createAdChoicesContentView(context: Context): View {
        return AdOptionsView(context, nativeAd, null).apply {
            setIconSizeDp(15)
            setSingleIcon(true)
        }
    }

    override fun createMediaContentView(context: Context): View {
        return mediaView ?: MediaView(context).also { mediaView = it }
    }

    /**
     * Unregistering undoes registerViewForInteraction, so the views can be bound again later.
     */
    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        nativeAd.unregisterView()
    }

    override fun onRenderedInView(
        view: ViewGroup, container: ViewGroup, assets: NativeAssets, listener: AdEventListener
    ) {
        // With no clickable views, nothing is registered at all.
        val viewsToClick = assets.clickableViews
        if (viewsToClick.isEmpty()) return

        val context = view.context
        val mediaView = this.mediaView ?: MediaView(context).also { this.mediaView = it }
        // This mutates the clickable list from assets by appending the media view to it.
        viewsToClick.add(mediaView)
        nativeAd.registerViewForInteraction(view, mediaView, assets.iconView, viewsToClick)
    }

    override fun onAdClicked(ad: Ad?) {
        listener?.onAdClicked(this)
    }

    override fun onMediaDownloaded(ad: Ad?) = Unit

    override fun onAdLoaded(ad: Ad?) {
        // The request is taken and cleared before the branch, so neither branch nor a later
        // onError reports twice.
        val request = request ?: return
        this.request = null
        // An ad already invalidated at load time fails with EXPIRED, and none of its fields are
        // filled.
        if (nativeAd.isAdInvalidated) {
            (request as AdLoadRequest).fail(AdError.EXPIRED)
        } else {
            headline = nativeAd.adHeadline
            advertiser = nativeAd.advertiserName
            body = nativeAd.adUntrimmedBodyText
            callToAction = nativeAd.adCallToAction
            // Image URIs are parsed only when the image and its URL exist; otherwise they stay
            // null.
            mediaImageUri = nativeAd.adCoverImage?.url?.let { Uri.parse(it) }
            icon = nativeAd.preloadedIconViewDrawable
            iconUri = nativeAd.adIcon?.url?.let { Uri.parse(it) }
            mediaContentAspectRatio = nativeAd.aspectRatio
            // Video content is detected only by the VIDEO creative type.
            hasVideoContent = nativeAd.adCreativeType == NativeAd.AdCreativeType.VIDEO
            (request as AdLoadRequest).notifyLoaded(this)
        }
    }

    override fun onError(ad: Ad?, error: com.facebook.ads.AdError) {
        request?.let {
            (it as AdLoadRequest).fail(error.toAdError())
        }
        request = null
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener?.onAdImpression(this)
    }

}
