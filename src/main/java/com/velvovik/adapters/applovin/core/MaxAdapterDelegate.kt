/*
 * Forwards ad lifecycle events from AdBridge to a MAX adapter listener, choosing the listener
 * interface from adType: 0 casts to the app-open listener, 1 to the ad-view listener, and any
 * other value to the interstitial listener. adapterListener must be set to an object of the
 * matching interface before events arrive, or the casts throw. While it is null, every callback
 * does nothing. Loads go through attachAd, which registers the ad with AdBridge and then reports
 * it loaded to the listener.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxAdapterListener
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.Ad
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.MediationViewProvider
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner

internal class MaxAdapterDelegate(
    format: AdFormat,
    floorPrice: Double,
    val adType: Int
) : AdBridge(format, floorPrice) {

    /**
     * Shared by every callback, so its runtime type must match adType.
     */
    var adapterListener: MaxAdapterListener? = null

    override fun onAdImpression(ad: Ad) {
        // Impressions for adType 2 are not passed to AdBridge; all other types are.
        if (adType != 2) {
            super.onAdImpression(ad)
        }
    }

    override fun release() {
        super.release()
        // The ad-view listener (adType 1) survives release, while app-open and interstitial
        // listeners are cleared.
        if (adType == 0 || adType == 2) {
            adapterListener = null
        }
    }

    override fun onAdDisplayed(ad: Ad) {
        when (adType) {
            0 -> (adapterListener as MaxAppOpenAdapterListener?)
                ?.onAppOpenAdDisplayed(createCreativeBundle(ad))
            1 -> (adapterListener as MaxAdViewAdapterListener?)
                ?.onAdViewAdDisplayed()
            else -> (adapterListener as MaxInterstitialAdapterListener?)
                ?.onInterstitialAdDisplayed(createCreativeBundle(ad))
        }
    }

    override fun attachAd(request: AdRequest, ad: Ad) {
        when (adType) {
            0 -> {
                super.attachAd(request, ad)
                (adapterListener as MaxAppOpenAdapterListener?)
                    ?.onAppOpenAdLoaded(createCreativeBundle(ad))
            }
            // For ad views, super.attachAd runs only inside the let, so with a null listener the
            // ad is not attached to the bridge at all.
            1 -> {
                (adapterListener as MaxAdViewAdapterListener?)?.let { listener ->
                    val bannerRequest = (request as AdLoadRequest).asBannerRequest()
                    super.attachAd(request, ad)
                    // The view is built and delivered on the main thread. If the ad is not a
                    // MediationViewProvider or createView returns null, a dummy view built from
                    // the banner request and its format is delivered instead.
                    MainThreadRunner.post {
                        listener.onAdViewAdLoaded((ad as? MediationViewProvider)?.createView(bannerRequest, this) ?: AdView.createDummyView(
                            bannerRequest,
                            bannerRequest.format
                        ))
                    }
                }
            }
            else -> {
                super.attachAd(request, ad)
                (adapterListener as MaxInterstitialAdapterListener?)
                    ?.onInterstitialAdLoaded(createCreativeBundle(ad))
            }
        }
    }

    override fun onAdHidden(ad: Ad) {
        when (adType) {
            0 -> (adapterListener as MaxAppOpenAdapterListener?)?.onAppOpenAdHidden()
            // Only adType 0 and 2 report hidden to MAX; ad views and any other adType fall back to
            // AdBridge's handling, even though other callbacks treat unknown types as
            // interstitial.
            2 -> (adapterListener as MaxInterstitialAdapterListener?)?.onInterstitialAdHidden()
            else -> super.onAdHidden(ad)
        }
    }

    override fun onLoadFailed(error: MaxAdapterError) {
        when (adType) {
            0 -> (adapterListener as MaxAppOpenAdapterListener?)?.onAppOpenAdLoadFailed(error)
            1 -> (adapterListener as MaxAdViewAdapterListener?)?.onAdViewAdLoadFailed(error)
            else -> (adapterListener as MaxInterstitialAdapterListener?)?.onInterstitialAdLoadFailed(error)
        }
    }

    override fun onAdClicked(ad: Ad) {
        when (adType) {
            0 -> (adapterListener as MaxAppOpenAdapterListener?)?.onAppOpenAdClicked()
            1 -> (adapterListener as MaxAdViewAdapterListener?)?.onAdViewAdClicked()
            else -> (adapterListener as MaxInterstitialAdapterListener?)?.onInterstitialAdClicked()
        }
    }

    override fun onShowFailed(error: MaxAdapterError) {
        when (adType) {
            // All three show-failure callbacks receive null as their second argument.
            0 -> (adapterListener as MaxAppOpenAdapterListener?)?.onAppOpenAdDisplayFailed(
                error,
                null
            )
            1 -> (adapterListener as MaxAdViewAdapterListener?)?.onAdViewAdDisplayFailed(
                error,
                null
            )
            else -> (adapterListener as MaxInterstitialAdapterListener?)?.onInterstitialAdDisplayFailed(
                error,
                null
            )
        }
    }
}
