/*
 * Loads one Pangle ad for a mediation request and either hands it straight to the request or holds
 * it as a client-side bid. onAdLoaded or onError uses up the request once. A bidding load keeps
 * the ad in loadedAd with its price, and the later notifyWin or notifyLoss call reports the
 * auction result to Pangle through PAGClientBidding. sendAd wraps each Pangle ad type in its
 * mediation wrapper, copying the loader's creativeId, revenuePrecision and costPerMille, and
 * passes it to the request's callback for that type.
 */
package com.velvovik.adapters.pangle

import android.util.Log
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.velvovik.adapters.inmobi.InMobiFullscreenAd
import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.AdLifecycle
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationLoadRequest
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdNetwork
import mediation.helper.notifyNativeError
import mediation.helper.onPangleAdLoaded
import java.util.Locale

internal abstract class PangleAdLoader(
    private var request: MediationLoadRequest?
) : BaseAd2(), PAGLoadListener<Any?>, AdLifecycle {

    /**
     * Set only on the bidding path of onAdLoaded and cleared by destroy; notifyWin and notifyLoss
     * read it.
     */
    private var loadedAd: PangleAd? = null

    override fun getBidResponse(): String = "Not used"

    override fun isExpired(): Boolean {
        // A loader with no held ad counts as expired, so it stays expired until a bid is stored
        // and becomes expired again after destroy.
        return super.isExpired() || loadedAd == null
    }

    override fun notifyWin(request: AdLoadRequest, price: Double, secondaryWins: Int) {
        val ad = loadedAd
        if (ad != null) {
            (ad as PAGClientBidding).win(price)
            sendAd(request, ad)
        } else {
            request.fail(AdError(0, "Bid client is null"))
        }
    }

    override fun notifyLoss(
        price: Double,
        secondaryWins: Int,
        roundWinner: Int
    ) {
        val ad = loadedAd
        if (ad != null) {
            // Name of the winning network as reported to Pangle
            val network = when (roundWinner) {
                0 -> "admob"
                5 -> "applovin"
                9 -> "fan"
                14 -> "is"
                else -> AdNetwork.getDisplayName(roundWinner).lowercase(Locale.ENGLISH)
            }

            // Loss reason code reported to Pangle
            val status = when (secondaryWins) {
                2 -> "2"
                100 -> "100"
                102, 103 -> "102"
                else -> "1"
            }

            (ad as PAGClientBidding).loss(price, status, network)
        } else {
            Log.e("CAS.AI", "Bigo Bid client is null")
        }
    }

    fun sendAd(mediator: MediationLoadRequest, ad: PangleAd) {
        when (ad) {
            is PAGBannerAd -> {
                PangleBannerAd(ad).apply {
                    creativeId = this@PangleAdLoader.creativeId
                    revenuePrecision = this@PangleAdLoader.revenuePrecision
                    costPerMille = this@PangleAdLoader.costPerMille

                    ((mediator as AdLoadRequest).asBannerRequest() as BannerAdContent).onBannerLoaded(this)
                }
            }

            is PAGInterstitialAd -> {
                InMobiFullscreenAd(ad).apply {
                    creativeId = this@PangleAdLoader.creativeId
                    revenuePrecision = this@PangleAdLoader.revenuePrecision
                    costPerMille = this@PangleAdLoader.costPerMille

                    (mediator as AdLoadRequest).asScreenRequest().notifyAdLoaded(this)
                }
            }

            is PAGRewardedAd -> {
                InMobiFullscreenAd(ad).apply {
                    creativeId = this@PangleAdLoader.creativeId
                    revenuePrecision = this@PangleAdLoader.revenuePrecision
                    costPerMille = this@PangleAdLoader.costPerMille

                    (mediator as AdLoadRequest).asScreenRequest().notifyAdLoaded(this)
                }
            }

            is PAGAppOpenAd -> {
                InMobiFullscreenAd(ad).apply {
                    creativeId = this@PangleAdLoader.creativeId
                    revenuePrecision = this@PangleAdLoader.revenuePrecision
                    costPerMille = this@PangleAdLoader.costPerMille

                    (mediator as AdLoadRequest).asScreenRequest().notifyAdLoaded(this)
                }
            }

            is PAGNativeAd -> {
                PangleNativeAd(ad).apply {
                    creativeId = this@PangleAdLoader.creativeId
                    revenuePrecision = this@PangleAdLoader.revenuePrecision
                    costPerMille = this@PangleAdLoader.costPerMille

                    (mediator as AdLoadRequest).notifyLoaded(this)
                }
            }

            else -> {
                (mediator as AdLoadRequest).fail(AdError(10, "Loaded not supported ad type ${ad.javaClass}"))
            }
        }
    }

    override fun destroy() {
        super.destroy()
        // With loadedAd cleared, isExpired returns true and a later notifyWin fails the request
        // instead of delivering.
        loadedAd = null
    }

    override fun onAdLoaded(ad: Any?) {
        val payload = ad as PangleAd?
        val request = this.request ?: return
        this.request = null

        if (payload == null) {
            (request as AdLoadRequest).fail(AdError.NO_FILL)
            return
        }
        request.onPangleAdLoaded(payload)
        // A request that already carries a payload skips the auction: its own costPerMille becomes
        // the price and the ad is delivered at once.
        if ((request as AdLoadRequest).payload != null) {
            costPerMille = request.costPerMille
            revenuePrecision = 1
            sendAd(request, payload)
            return
        }

        // Otherwise the price must come from Pangle's extra info; for example a price of 1.5 sets
        // costPerMille to 1.5, and the ad then waits in loadedAd for notifyWin.
        val price = payload.getExtraInfo("price") as? Number
        if (price != null) {
            costPerMille = price.toDouble()
            revenuePrecision = 1
            loadedAd = payload
            creativeId = payload.getExtraInfo("tag_id")?.toString()
            (request as BiddingRequest).deliverAd(this, null)
        } else {
            // A load that has no numeric price fails with code 10.
            request.fail(AdError(10, "Not bidding placement"))
        }
    }

    override fun onError(code: Int, message: String) {
        // The error goes to whatever request is still pending, and the reference is then dropped
        // so a later onAdLoaded returns early.
        request.notifyNativeError(code, message)
        request = null
    }
}
