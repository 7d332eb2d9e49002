/*
 * Converts a loaded Google native ad into a NativeAdContent for the mediation request. It copies
 * the text, icon and media fields, then applies the load result to get a wrapper; if that wrapper
 * holds its own native ad, that ad's media and label fields override the Google values. It then
 * registers itself for paid events and notifies the request. The base-class fields are set before
 * notifying so that later callbacks reach the new ad.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.AdapterHelper
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.core.AdContext
import com.google.android.gms.ads.nativead.NativeAd

internal class NativeAdLoader(request: AdContext) : BaseGoogleAdListener(request), NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val request = request ?: return
        // A request of any other type throws ClassCastException here.
        val nativeRequest = request as AdLoadRequest

        val mediation = NativeAdContent()
        mediation.nativeAd = nativeAd
        mediation.headline = nativeAd.headline
        mediation.body = nativeAd.body
        mediation.callToAction = nativeAd.callToAction
        mediation.starRating = nativeAd.starRating
        mediation.advertiser = nativeAd.advertiser
        mediation.store = nativeAd.store
        mediation.price = nativeAd.price
        mediation.adLabel = "Ad"

        val adIcon = nativeAd.icon
        if (adIcon != null) {
            mediation.icon = adIcon.drawable
            mediation.iconUri = adIcon.uri
        }

        mediation.hasAdChoices = true
        mediation.hasMediaContent = false

        val adMedia = nativeAd.mediaContent
        if (adMedia != null) {
            mediation.mediaContentAspectRatio = adMedia.aspectRatio
            mediation.hasVideoContent = adMedia.hasVideoContent()
            mediation.hasMediaContent = true
            mediation.mediaImage = adMedia.mainImage
        } else {
            // Without media content, the first listed image, if there is one, stands in for it.
            nativeAd.images.firstOrNull()?.let { adImage ->
                mediation.hasMediaContent = true
                mediation.mediaImage = adImage.drawable
                mediation.mediaImageUri = adImage.uri
                mediation.mediaContentAspectRatio = adImage.scale.toFloat()
                // A scale of 0 or 1 is replaced by the drawable's own ratio; for example, a 1200
                // by 600 drawable gives 2.0.
                if (mediation.mediaContentAspectRatio == 0f || mediation.mediaContentAspectRatio == 1f) {
                    val drawable = mediation.mediaImage
                    if (drawable != null) {
                        mediation.mediaContentAspectRatio =
                            drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                    }
                }
            }
        }
        mediation.mediaContentHeightRequired = if (mediation.hasVideoContent) 120 else 0

        val bridge = nativeAd.responseInfo?.let { info ->
            AdapterHelper.applyLoadResult(mediation, this, info, request)
        }

        wrapper = bridge
        mediationAd = mediation
        // Clearing request routes later load failures to the show-failure path of the base
        // listener.
        this.request = null
        mediation.wrapper = wrapper

        // Values from the wrapped native ad replace those derived above; hasAdChoices changes only
        // when the wrapped ad sets it.
        val wrapped = bridge?.contentAd as? MediationNativeAd
        if (wrapped != null) {
            mediation.mediaContentHeightRequired = wrapped.mediaContentHeightRequired
            mediation.mediaContentAspectRatio = wrapped.mediaContentAspectRatio
            mediation.hasMediaContent = wrapped.hasMediaContent
            mediation.mediaImage = wrapped.mediaImage
            mediation.mediaImageUri = wrapped.mediaImageUri

            mediation.reviewCount = wrapped.reviewCount
            mediation.adLabel = wrapped.adLabel ?: "Ad"

            wrapped.hasAdChoices?.let {
                mediation.hasAdChoices = it
            }
        }

        nativeAd.setOnPaidEventListener(this)
        nativeRequest.notifyLoaded(mediation)
    }
}
