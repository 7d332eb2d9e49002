/*
 * Builds a Bigo native ad request for one slot and starts it from the constructor. The loaded ad
 * becomes a BigoNativeAd, which the inherited callback flow binds or auctions; binding here just
 * reports the ad as loaded.
 */
package com.velvovik.adapters.bigo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.MediationNativeAdRequest
import mediation.helper.MediationUtils
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.NativeAd
import sg.bigo.ads.api.NativeAdLoader
import sg.bigo.ads.api.NativeAdRequest

internal class BigoNativeLoader(request: AdLoadRequest) : BigoAdLoader(request) {

    init {
        val requestBuilder = NativeAdRequest.Builder().withSlotId(request.unitId)
        // A non-empty payload is passed as a bid token; otherwise the slot loads without one.
        if (!request.payload.isNullOrEmpty()) {
            requestBuilder.withBid(request.payload)
        }

        NativeAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(MediationUtils.getMediationExt(request))
            .build().loadAd(requestBuilder.build())
    }

    override fun createAd(ad: Ad): Ad2 {
        val nativeAd = ad as NativeAd

        val result = BigoNativeAd()
        result.nativeAd = nativeAd
        result.headline = nativeAd.title
        result.body = nativeAd.description
        result.callToAction = nativeAd.callToAction
        result.advertiser = when {
            // A non-empty warning text takes the advertiser field ahead of the advertiser name.
            !nativeAd.warning.isNullOrEmpty() -> nativeAd.warning
            nativeAd.advertiser.isNotEmpty() -> nativeAd.advertiser
            else -> null
        }
        result.hasVideoContent = nativeAd.creativeType == NativeAd.CreativeType.VIDEO
        result.hasAdChoices = true
        if (nativeAd.hasIcon())
            // Only a transparent placeholder is set, which marks that an icon exists without
            // supplying its image.
            result.icon = ColorDrawable(Color.TRANSPARENT)
        result.mediaContentHeightRequired = 0
        result.mediaContentAspectRatio = nativeAd.mediaContentAspectRatio
        result.creativeId = nativeAd.creativeId

        // Interaction events from the Bigo ad are routed to the wrapper.
        nativeAd.setAdInteractionListener(result)
        return result
    }

    override fun bindAd(request: AdContext, ad: Ad2) {
        ad as BigoNativeAd
        request as AdLoadRequest
        request.notifyLoaded(ad)
    }
}
