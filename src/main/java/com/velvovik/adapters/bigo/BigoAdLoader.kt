/*
 * Hands each Bigo load result to the request that started the load. A non-bidding request gets the
 * ad bound at once through the subclass's bindAd. A bidding request instead gets this loader with
 * the Bigo price, and the ad is bound only when notifyWin arrives. bid and mediationAd hold the
 * auction state between these calls, and destroy releases both.
 */
package com.velvovik.adapters.bigo

import android.util.Log
import com.velvovik.internal.bidding.RtbBidRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.BidNotifier
import com.velvovik.mediation.core.BiddingRequest
import com.velvovik.mediation.core.BindableRequest
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.AdNetwork
import mediation.helper.MediationUtils
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdBid
import sg.bigo.ads.api.AdLoadListener

abstract class BigoAdLoader(
    request: AdContext
) : BaseAd2(), AdLoadListener, BidNotifier, BindableRequest {

    var bid: AdBid? = null
    var mediationAd: Ad2? = null
    private var bidResponse: String? = null
    var pendingRequest: AdContext? = request

    override fun getBidResponse(): String? = bidResponse

    override fun isExpired(): Boolean {
        // Also counts as expired while no wrapped ad is held, because a null mediationAd makes the
        // comparison with false true.
        return super.isExpired()
                || mediationAd?.isExpired() != false
    }

    abstract fun createAd(ad: Ad): Ad2
    abstract fun bindAd(request: AdContext, ad: Ad2)

    override fun onAdLoaded(ad: Ad) {
        val request = pendingRequest
        // Cleared before any other work, so a second callback, or one after onError, finds no
        // request and only destroys its ad.
        pendingRequest = null
        if (request == null) {
            runCatching { ad.destroy() }
            return
        }
        val isBidding = request is BiddingRequest
        if (isBidding) {
            val price = ad.bid?.price
            // A bidding request needs a price; without one the ad is discarded and the request
            // fails with code 10.
            if (price == null) {
                runCatching { ad.destroy() }.onFailure { exception ->
                    com.bumptech.glide.c.d(
                        request,
                        "Destroy ad failed " + Log.getStackTraceString(exception),
                        5
                    )
                }
                (request as BiddingRequest)
                    .fail(AdError(10, "Not bidding placement"))
                return
            }
            bidResponse = "Not used"
            bid = ad.bid
            // These values are copied to the wrapped ad below, so the loader and the ad report the
            // same cost.
            revenuePrecision = 1
            costPerMille = price
        }

        val mediationAd = createAd(ad)
        creativeId = ad.creativeId
        mediationAd.creativeId = creativeId

        if (isBidding) {
            // Kept until notifyWin binds it; the auction receives this loader, not the ad.
            this.mediationAd = mediationAd
            mediationAd.revenuePrecision = revenuePrecision
            mediationAd.costPerMille = costPerMille
            (request as RtbBidRequest).deliverAd(this, null)
        } else {
            bindAd(request, mediationAd)
        }
    }

    override fun notifyWin(request: AdLoadRequest, price: Double, networkId: Int) {
        val bid = bid
        if (bid == null) {
            request.fail(AdError(0, "Bid client is null"))
            return
        }
        val mediationAd = mediationAd
        // Either check fails the winning request if no bidding load succeeded or destroy already
        // ran.
        if (mediationAd == null) {
            request.fail(AdError(0, "Bid Ad is null"))
            return
        }

        val network = getNetworkName(networkId)
        bid.notifyWin(price, network)

        bindAd(request, mediationAd)
    }

    override fun notifyLoss(price: Double, reason: Int, networkId: Int) {
        val bid = bid
        if (bid == null) {
            Log.e("CAS.AI", "Bigo Bid client is null")
            return
        }

        val network = getNetworkName(networkId)
        // Bigo reason codes pass through in groups: 100 stays 100, any of 101 to 103 becomes 101,
        // and every other value, such as 7, becomes 1.
        val mediationReason = when (reason) {
            100 -> 100
            else -> when (reason) {
                101, 102, 103 -> 101
                else -> 1
            }
        }
        bid.notifyLoss(price, network, mediationReason)
    }

    override fun onError(error: sg.bigo.ads.api.AdError) {
        val request = pendingRequest
        if (request != null) {
            request.fail(MediationUtils.toCASError(error))
        }
        pendingRequest = null
    }

    override fun destroy() {
        super.destroy()
        bid = null
        // Failures while destroying the held ad are swallowed so teardown still finishes.
        mediationAd?.let { ad -> runCatching { ad.destroy() } }
        mediationAd = null
    }

    companion object {
        // Name of the winning network as reported to Bigo
        fun getNetworkName(networkId: Int): String? {
            // For networkId 32 no name is passed to Bigo; ids without a case fall back to the
            // display name from AdNetwork.
            return when (networkId) {
                1 -> "Liftoff"
                32 -> null
                14 -> "ironSource"
                5 -> "Applovin"
                else -> AdNetwork.getDisplayName(networkId)
            }
        }
    }
}
