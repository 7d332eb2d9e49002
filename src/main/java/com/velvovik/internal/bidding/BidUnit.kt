/*
 * Implements a single bid unit: it requests a bid, holds the loaded bid with its price and expiry,
 * and turns that bid into a win or a loss. requestBid fills the shared RtbBidRequest, puts the
 * unit into state 10 and starts the adapter. onAdLoaded then checks the price, stores a payload
 * and sets a five-minute expiry before passing the result to the base class. isBidValid drops bids
 * that have expired. sendWinNotice and sendLossNotice settle the final price and either hand the
 * ad to a load request or release it. Fields shared with BidAdBase (state, ad, price, reasonCode,
 * expiresAt) carry the bid between these steps.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.bumptech.glide.c
import com.velvovik.internal.content.AbstractExtras
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.main.MainAdapterRegistry
import com.velvovik.internal.main.MainConfig
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BiddableAd
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.SingleMediationAd
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import helpers.MiscUtils

/**
 * Based Bidding content
 */
internal open class BidUnit(unit: MediationUnit, request: AdLoadRequest) :
    BidAdBase(unit, request) {

    /**
     * The floor is written into the request as its costPerMille, and the payload is cleared,
     * before the state-10 guard. A second call while loading still resets both, but it does not
     * restart loading.
     */
    override fun requestBid(mainRequest: AdLoadRequest, auctionId: String, costPerMille: Double) {
        val rtbRequest = request as RtbBidRequest
        rtbRequest.costPerMille = costPerMille
        rtbRequest.payload = null

        // Prevent request in loading state
        if (state == 10) return
        error = null
        ad = null
        state = 10

        // Update mediation request and provide callback listener
        request.copyFrom(mainRequest)
        request.setLoadCallback(this)

        request.initAdapter()
    }

    /**
     * A bid is valid only when the base check passes and the bid has no expiry or has not yet
     * expired. An expired bid tells the listener, sends a loss notice at price 0.0, is released
     * and counts as invalid.
     */
    final override fun isBidValid(): Boolean {
        if (super.getKeys()) {
            val expires = expiresAt
            if (expires == 0L || expires > System.currentTimeMillis()) {
                return true
            }
            val ad = ad ?: return false
            ad.listener?.onAdExpired(ad)

            if (ad is BiddableAd) {
                try {
                    ad.sendLoss(0.0, 102, 33)
                } catch (e: Throwable) {
                    c.d(this, "Notice loss on expire ${Log.getStackTraceString(e)}", 6)
                }
            }
            releaseAd()
        }
        return false
    }

    /**
     * Resetting costPerMille and expiresAt to 0 means a released unit no longer counts as a cached
     * bid.
     */
    final override fun releaseAd() {
        // Release payload data
        request.payload = null
        request.costPerMille = 0.0

        expiresAt = 0
        super.releaseAd()
    }

    /**
     * Reads as 0 when no ad is held. Writes are dropped when there is no ad.
     */
    final override var revenuePrecision: Int
        get() = ad?.revenuePrecision ?: 0
        set(preciseType) {
            ad?.revenuePrecision = preciseType
        }

    /**
     * A price of zero or less is replaced by a predefined price when one exists. Without one, the
     * bid fails with code 9 and the base class is never told the ad loaded.
     */
    override fun onAdLoaded(context: AdContext, ad: Ad2) {
        val ad1 = ad as? BiddableAd
        val costPerMille = ad.costPerMille
        request.costPerMille = costPerMille

        if (costPerMille <= 0.0) {
            val adapterInfo = MainAdapterRegistry.findAdapter((context as BaseAdContent).casId)
            if (adapterInfo != null) {
                val controller = adapterInfo.renderContext
                if (controller != null) {
                    val networkId = ad.sourceId
                    val format = (context as AdLoadRequest).format
                    val mainConfig = controller.mainConfig as MainConfig
                    // Look up the predefined price of a bidding unit of the same network
                    var predefinedValue: Float? = null
                    // Looks for config units from the same network whose label ends with "Bid".
                    // The price comes from predefinedPrices at the format's index and position i,
                    // and the first entry that is not null wins.
                    for (i in mainConfig.units.indices) {
                        val entry = mainConfig.units[i]
                        if (entry.source.id == networkId && entry.label.endsWith("Bid")) {
                            predefinedValue = mainConfig.predefinedPrices[format.index]?.getOrNull(i)
                            if (predefinedValue != null) break
                        }
                    }
                    if (predefinedValue != null) {
                        val message = "Loaded encrypted price so used predefined value $predefinedValue"
                        if (c.f(this, 5)) {
                            c.d(this, ad.sourceName + ": " + message, 5)
                        }
                        ad.costPerMille = predefinedValue.toDouble()
                        // Precision 3 and the "cas_bid_unknown" extra mark the price as predefined
                        // rather than taken from the bid.
                        ad.revenuePrecision = 3
                        request.costPerMille = ad.costPerMille

                        ad.extras?.let { (it as AbstractExtras).putExtra(1, "cas_bid_unknown") }
                    }
                }
            }
            if (request.costPerMille <= 0.0) {
                failBid(9)
                return
            }
        }
        // Ads that are not BiddableAd, or that have no bid response, get the payload "Not Used".
        // Either way the payload is not null, so RtbBidRequest takes the normal load path next
        // time.
        val payload = ad1?.bidResponse ?: "Not Used"
        request.payload = payload
        // The bid expires 300000 ms, or five minutes, after it loads.
        expiresAt = System.currentTimeMillis() + 5 * 60000

        super.onAdLoaded(context, ad)
    }

    /**
     * Fails the load request if the unit has no ad or its request still has a timeout scheduled.
     * Otherwise it settles the clearing price and delivers the ad.
     */
    final override fun sendWinNotice(loadRequest: AdLoadRequest, secondPrice: Double, secondSourceId: Int) {
        val ad = ad
        if (request.isTimeoutScheduled() || ad == null) {
            loadRequest.fail(AdError(0, "Operation Load ad Content not applied"))
            return
        }

        state = 10
        var custom = false

        // Update winning price if second price higher
        if (price < secondPrice) {
            price = secondPrice
            reasonCode = secondSourceId
        }
        // With no usable clearing price, it charges 80% of the bid. A bid of 2.50 clears at 2.00.
        if (price < 0.0001) {
            // The minimum winning price is 20% lower than the current estimate.
            price = request.costPerMille * 0.8
        }

        if (c.f(this, 3)) {
            c.d(
                this,
                ad.sourceName + ": " + "Won notice \$" + AppServices.priceFormat.format(request.costPerMille) +
                    ", clearing price \$" + AppServices.priceFormat.format(price) +
                    " from " + MiscUtils.getAdapterById(reasonCode).name,
                3
            )
        }

        expiresAt = 0L

        this.ad = null

        // A SingleMediationAd stays on the unit in state 11. Any other ad is released once it has
        // been handed over.
        if (ad is SingleMediationAd) {
            // Preserve the ad for an unknown time
            state = 11
            this.ad = ad
        } else {
            custom = true
        }

        loadRequest.mediationUnit = data
        if (ad is BiddableAd) {
            // The load_timeout setting is multiplied by 1000 and used as the delay for the timeout
            // posted on the load request, replacing any timeout that was already scheduled.
            val loadTimeout = data.source.loadSettings.getInt(50, "load_timeout") * 1000
            loadRequest.cancelTimeout()
            MainThreadRunner.postDelayed(loadTimeout, loadRequest)
            try {
                val bindable = ad as? BindableRequest
                if (bindable != null) {
                    loadRequest.getLoadListener()?.onAdBound(loadRequest, bindable)
                }
                ad.load(loadRequest, price, reasonCode)
            } catch (e: Throwable) {
                releaseAd()
                val error = CauseAdError("Load ad content exception", e)
                applyError(error, false)
                loadRequest.fail(error)
                return
            }
        } else {
            loadRequest.deliverAd(ad, null)
        }
        if (custom) {
            releaseAd()
        }
    }

    /**
     * Only BiddableAd bids are notified. Nothing happens while the request has a timeout
     * scheduled.
     */
    final override fun sendLossNotice(secondPrice: Double, reason: Int, source: Int) {
        val ad = ad as? BiddableAd ?: return
        if (request.isTimeoutScheduled()) {
            c.d(this, "Operation Notice Loss not applied", 3)
            return
        }
        // For reason codes of 100 or more, a bid that has not yet expired is kept and no notice is
        // sent, so it can be reused in a later round. The auction sends 102 and 103, so this
        // applies to both.
        if (reason >= 100) {
            if (expiresAt != 0L && expiresAt >= System.currentTimeMillis()) {
                // Bid is still valid
                return
            }
        }
        // Update winning price if second price higher
        if (price < secondPrice) {
            price = secondPrice
            reasonCode = source
        }

        if (c.f(this, 3)) {
            c.d(
                this,
                "${ad.sourceName}: " + "Loss notice reason $reason, won " + MiscUtils.getAdapterById(reasonCode).name +
                    ":\$" + AppServices.priceFormat.format(price),
                3
            )
        }
        try {
            ad.sendLoss(price, reason, reasonCode)
        } catch (e: Throwable) {
            c.d(this, "Loss notice ${Log.getStackTraceString(e)}", 6)
        }
        // After a notice has been sent, the bid is always released, even when sendLoss threw.
        releaseAd()
    }
}
