/*
 * Adapts two ad sources to the mediation load and bidding calls, chosen by a private kind value
 * set by the constructor that is used. The first constructor builds an InMobiInterstitial, routes
 * its events through an InMobiInterstitialListener and starts loading at once. The second only
 * stores the request and waits for the AdLoadCallback results onAdLoaded or onError. For bidding
 * requests on that path, the loaded ad is parked in handle until notifyWin hands it to deliver or
 * notifyLoss destroys it. The target field holds the listener or the pending request and is
 * cleared once a result arrives.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.adapters.talmevex.TalmevexAd
import com.velvovik.internal.bidding.BiddingAdRequest
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.BiddingRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdNetwork
import com.inmobi.ads.InMobiInterstitial
import com.talmevex.adsdk.api.Ad
import com.talmevex.adsdk.api.AdLoadCallback
import com.talmevex.adsdk.api.banner.BannerAd
import converters.MonetrixErrors

/**
 * kind 0 drives an InMobiInterstitial; kind 1 waits for a Talmevex ad through AdLoadCallback.
 */
internal class InMobiAdWrapper private constructor(
    private val kind: Int
) : BaseMediationAd(), BiddingAd, BindableRequest, AdLoadCallback {

    /**
     * Holds the InMobiInterstitialListener for kind 0, or for kind 1 the pending AdContext until
     * onAdLoaded or onError clears it.
     */
    private var target: Any? = null

    /**
     * Holds the InMobiInterstitial for kind 0, or for kind 1 a bid ad waiting for notifyWin or
     * notifyLoss; it is null once that ad is handed on or destroyed.
     */
    private var handle: Any? = null

    constructor(requestListener: LoadSuccessListener, placementId: Long) : this(kind = 0) {
        // The listener reports load results to requestListener and applies bid info against this
        // wrapper.
        val listener = InMobiInterstitialListener()
        target = listener
        listener.loadListener = requestListener
        listener.ad = this

        // Throws ClassCastException unless the listener is also a BaseAdContent; after this cast
        // it is treated as one for the rest of the constructor.
        requestListener as BaseAdContent
        val application = AppServices.contextService.getApplication()

        val interstitial = InMobiInterstitial(application, placementId, listener)
        handle = interstitial
        interstitial.setExtras(requestListener.buildExtras())

        val request = requestListener as AdLoadRequest
        val payload = request.payload
        // There are three cases. A payload has its UTF-8 bytes loaded directly. A bidding request
        // without a payload only preloads and waits for notifyWin to finish the load. Anything
        // else makes a plain load. Precision is 1 in the first two cases and 2 in the last.
        if (payload != null) {
            revenuePrecision = +1
            interstitial.load(payload.toByteArray(Charsets.UTF_8))
        } else if (requestListener is BiddingRequest) {
            revenuePrecision = +1
            interstitial.preloadManager.preload()
        } else {
            revenuePrecision = +2
            interstitial.load()
        }
    }

    /**
     * Only records the request; results arrive through onAdLoaded and onError.
     */
    constructor(requestListener: AdContext) : this(kind = 1) {
        target = requestListener
    }

    /**
     * Both kinds return the same fixed text.
     */
    override fun getBidResponse(): String = when (kind) {
            0 -> "Not used"
            else -> "Not used"
        }

    /**
     * Talmevex ads also carry their own expiry, checked only while the handle is still held.
     */
    override fun isExpired(): Boolean {
        return when (kind) {
            1 -> super.isExpired() || (handle as Ad?)?.hasExpired() == true
            else -> super.isExpired()
        }
    }

    override fun notifyWin(request: AdLoadRequest, priceCPM: Double, winnerNetworkId: Int) {
        when (kind) {
            0 -> {
                (target as InMobiInterstitialListener).loadListener = request.asScreenRequest()
                val interstitial = handle as InMobiInterstitial
                // Finishes loading the preloaded ad on the main thread
                MainThreadRunner.runOnMain { interstitial.preloadManager.load() }
            }
            else -> {
                // A null handle means no bid ad was held, or notifyWin or notifyLoss already took
                // it.
                val ad = handle as Ad?
                if (ad == null) {
                    request.fail(AdError("Ad or bid not found"))
                    return
                }

                // Clearing handle first passes the ad to the TalmevexAd, so a later destroy or
                // notifyLoss on this wrapper leaves it alone.
                handle = null
                val bid = ad.bid
                bid?.notifyWin(priceCPM, AdNetwork.getDisplayName(winnerNetworkId))

                deliver(ad, request)
            }
        }
    }

    override fun notifyLoss(
        priceCPM: Double,
        winnerSourceExtraId: Int,
        winnerNetworkId: Int
    ) {
        when (kind) {
            // Kind 0 does nothing on loss.
            0 -> {

            }

            else -> {
                val ad = handle as Ad?
                if (ad != null) {
                    // Ownership ends here: the bid is told the price and the winner, then the ad
                    // is destroyed.
                    handle = null
                    val bid = ad.bid
                    bid?.notifyLoss(
                        priceCPM,
                        AdNetwork.getDisplayName(winnerNetworkId),
                        winnerSourceExtraId
                    )
                    ad.destroy()
                }
            }
        }
    }

    /**
     * Copies price and creative data onto a new TalmevexAd so the shown ad reports the same
     * revenue as this bid holder.
     */
    private fun deliver(ad: Ad, request: AdContext) {
        val wrapper = TalmevexAd(ad)
        wrapper.unitId = unitId
        wrapper.creativeId = creativeId
        wrapper.costPerMille = costPerMille
        wrapper.revenuePrecision = revenuePrecision

        // Banner ads go to the banner form of the request; any other ad goes to the screen form.
        if (ad is BannerAd) {
            ((request as AdLoadRequest).asBannerRequest() as BannerAdContent)
                .onBannerLoaded(wrapper)
        } else {
            (request as AdLoadRequest).asScreenRequest()
                .onLoadSuccess(wrapper)
        }
    }

    override fun onAdLoaded(ad: Ad) {
        // Only the first result is used: target is cleared, so a later onAdLoaded or onError
        // returns at once.
        val request = target as AdContext? ?: return
        target = null
        creativeId = ad.creativeId
        val loadRequest = request as AdLoadRequest
        unitId = loadRequest.unitId
        if (ad is BannerAd) {
            val size = (loadRequest.asBannerRequest() as BannerAdContent).adSize
            val width = ad.width
            val height = ad.height
            // An ad larger than the requested size on either side fails. For example, a 728x90 ad
            // in a 320x50 slot fails, while an ad smaller than or equal to the slot passes.
            if (width > size.getWidth() || height > size.getHeight()) {
                loadRequest.fail(AdError(10, "Loaded invalid ad size: $width, $height"))
                try {
                    // Errors from destroy are swallowed, so the failure already sent is the only
                    // outcome.
                    destroy()
                } catch (e: Throwable) {
                }
                return
            }
        }
        // A bidding request keeps the ad in handle at the bid's price and waits for notifyWin or
        // notifyLoss. Any other request uses the request's own price and gets the ad at once.
        if (request is BiddingRequest) {
            val bid = ad.bid
            // A bidding request needs a bid attached to price the ad; without one the load fails.
            if (bid == null) {
                loadRequest.fail(AdError(10, "Not bid ad unit"))
                return
            }
            costPerMille = bid.biddingPrice
            revenuePrecision = +1
            handle = ad
            (request as BiddingAdRequest).deliverAd(this, null)
        } else {
            costPerMille = loadRequest.costPerMille
            revenuePrecision = +2
            handle = null
            deliver(ad, request)
        }
    }

    override fun onError(error: com.talmevex.adsdk.api.AdError) {
        // Fails the pending request once, with the error mapped through MonetrixErrors; later
        // calls find target null.
        target?.let {
            (it as AdLoadRequest).fail(MonetrixErrors.toAdError(error))
        }
        target = null
    }

    override fun destroy() {
        // Only kind 1 holds a Talmevex ad to destroy here; kind 0 calls only the base destroy.
        when (kind) {
            1 -> {
                super.destroy()
                (handle as Ad?)?.destroy()
                handle = null
            }
            else -> super.destroy()
        }

    }
}
