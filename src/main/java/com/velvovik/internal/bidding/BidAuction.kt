/*
 * Runs one bidding round over a fixed set of bid units on behalf of a WaterfallController, and
 * hands control back to that controller's waterfall when the round ends. The controller runs it as
 * a Runnable. run either reuses each unit's still-valid cached bid or asks the unit for a fresh
 * bid at the controller's floor price. Units report back through the ResponseHandler callbacks,
 * since init makes this auction their handler. The round counts as finished only when running is
 * false and no unit is in state 10. onWinner and notifyLoss then settle prices and send loss
 * notices.
 */
package com.velvovik.internal.bidding

import androidx.media3.exoplayer.audio.d
import androidx.media3.ui.k
import com.bumptech.glide.c
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.mediation.MediationUnit2
import com.velvovik.internal.mediation.ResponseHandler
import com.velvovik.internal.mediation.WaterfallController
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import java.lang.ref.WeakReference

class BidAuction(
    val units: Array<BidAdBase>,
    var priority: Int
) : ResponseHandler, Runnable {

    /**
     * While null, run returns at once without touching running, onUnitReady does nothing, and the
     * log tag reads "Unlinked".
     */
    var owner: WaterfallController? = null
    /**
     * isFinished stays false while this is set. run clears it on every exit except a missing owner
     * or a postponed flow.
     */
    var running = false

    override fun getSize() = units.size

    override fun getLogTag(): String {
        return (owner?.logTag ?: "Unlinked") + " > Bidding"
    }

    init {
        // Routes every unit's ready and result callbacks to this auction, so a unit can only
        // belong to one auction at a time.
        units.forEach { it.responseHandler = this }
    }

    override fun getUnit(index: Int): MediationUnit2 {
        return units[index]
    }

    /**
     * Registers the ready unit with the controller and lets its price raise the floor. Once the
     * last unit leaves state 10, it posts k(20, controller, unit) to the main thread.
     */
    override fun onUnitReady(unit: MediationUnit2, isPotential: Boolean) {
        owner?.apply {
            checkLoadingRef(unit, this@BidAuction)
            tryUpdateFloorPrice(unit.request.costPerMille)
            if (this@BidAuction.isFinished()) {
                MainThreadRunner.post(k(20, this, unit))
            }
        }
    }

    override fun onWinner(winner: MediationUnit2, second: MediationUnit2?) {
        winner as BidAdBase
        // With no second unit, the clearing price starts at 0.0 and the reason code at 33.
        var secondPrice = second?.request?.costPerMille ?: 0.0
        var winReason = second?.ad?.sourceId ?: 33

        // Clear losers content
        for (loser in units) {
            if (loser !== winner && loser.isBidValid()) {
                val price = loser.request.costPerMille
                if (secondPrice < price) {
                    secondPrice = price
                    winReason = loser.sourceId
                }
                loser.sendLossNotice(winner.request.costPerMille, 102, winner.sourceId)
            }
        }

        // The winner keeps this clearing price and reason. sendWinNotice later raises them if the
        // second price it receives is higher.
        winner.reasonCode = winReason
        winner.price = secondPrice
    }

    /**
     * Sent when the whole auction lost to another unit. Every unit is called with reason 103, but
     * sendLossNotice returns early for units without a BiddableAd and keeps bids that have not
     * expired.
     */
    override fun notifyLoss(winner: MediationUnit2) {
        val winPrice = winner.request.costPerMille
        val winSource = winner.getSourceId()

        units.forEach {
            it.sendLossNotice(winPrice, 103, winSource)
        }
    }

    /**
     * Picks the highest valid bid, and the later unit wins a tie because replacement happens
     * unless best is strictly higher. Prices 1.0, 2.0, 2.0 select the third unit. Returns null
     * when no bid is valid.
     */
    fun findBest(): MediationUnit2? {
        var best: MediationUnit2? = null

        for (bidUnit in units) {
            if (bidUnit.isBidValid()
                && (best == null || !(best.request.costPerMille > bidUnit.request.costPerMille))) {
                best = bidUnit
            }
        }

        return best
    }

    /**
     * False while run is still going or while any unit is in state 10, which holds the round open.
     */
    fun isFinished(): Boolean {
        return !running && units.none { it.state == 10 }
    }

    override fun run() {
        val controller = owner ?: return

        val loadRequest = controller.loadRequest
        if (loadRequest == null) {
            c.d(this, "Skip with no load params", 3)
            running = false
            controller.startWaterfall()
            return
        }

        if (units.isEmpty()) {
            c.d(this, "Skip empty request", 2)
            running = false
            controller.startWaterfall()
            return
        }

        // Only an auction whose priority matches the controller's current priority may bid.
        // Otherwise it steps aside and the waterfall starts directly.
        if (priority != controller.priority) {
            c.d(this, "Skip low priority request", 2)
            running = false
            controller.startWaterfall()
            return
        }

        // A postponed flow leaves running untouched and does not start the waterfall. Requests
        // whose unitId is "Core" are never postponed here.
        if (loadRequest.unitId != "Core" && AppServices.shouldPostpone(this)) {
            c.d(this, "Flow was postponed", 2)
            return
        }

        // For a BannerRequest whose sizeIndex is 3, only units with the NATIVE format take part.
        val isThinBanner = loadRequest is BannerRequest
                && (loadRequest as BannerAdContent).sizeIndex == 3
        // Auction identifier passed to each bid request
        val identifier = d.l("toString(...)")

        for (item in units) {
            if (item.shouldSkip()) continue
            val request = item.request
            if (isThinBanner && request.format != AdFormat.NATIVE) {
                c.d(item, "Skip as not intended for Thin banner size", 3)
                continue
            }
            // A cached, unexpired bid is reused without a new request if the current request still
            // allows its size. If it does not, the ad is released and the unit falls through to
            // request a new bid.
            if (item.isBidValid()) {
                // Relatively quick wrong size check
                if (!loadRequest.isAllowed(request)) {
                    c.d(item, "The ad will be destroyed due to a change in the requested ad size.", 3)
                    item.releaseAd()
                } else {
                    val ad = item.ad
                    if (ad != null && c.f(item, 3)) {
                        c.d(
                            item,
                            ad.sourceName + ": " + "Cached Bid \$" +
                                AppServices.priceFormat.format(request.costPerMille),
                            3
                        )
                    }
                    controller.checkLoadingRef(item, this)
                    controller.tryUpdateFloorPrice(request.costPerMille)
                    continue
                }
            }
            // The floor passed here may already have been raised by cached bids earlier in this
            // loop.
            item.requestBid(loadRequest, identifier, controller.floorPrice)
            controller.checkLoadingRef(item, this)
        }

        // Cleared before the check so that isFinished can return true when no bid request left a
        // unit in state 10.
        running = false

        if (isFinished()) {
            controller.startWaterfall()
        }
    }
}
