/*
 * Runs one ad load for a format across a bidding controller and a waterfall, then picks the
 * winner. prepareRequest stores the request, raises the floor and decides bid-only mode.
 * startRequest then sets waterfall.request and bidding.owner back to this controller and posts
 * them to the main thread. finishRequest waits until bidding is done and, unless bid-only, the
 * waterfall has passed its last unit. It then compares the best bid with the first ready waterfall
 * unit and hands over the winner's ad. When nothing loaded, it retries while priority remains or
 * fails with the highest error code.
 */
package com.velvovik.internal.mediation

import android.util.Log
import com.bumptech.glide.c
import com.velvovik.adapters.exchange.rendering.loading.LoadingHolder
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.Loggable
import com.velvovik.mediation.core.RequestListener
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError

class WaterfallController(
    val format: AdFormat,
    val bidding: BiddingController,
    val waterfall: Waterfall,
    var priority: Int,
    val waterfallEnabled: Boolean
) : Loggable, RequestListener {

    /**
     * Non-null only while a request is active. startRequest does nothing without it, and
     * finishRequest clears it before delivering or failing.
     */
    var loadRequest: AdLoadRequest? = null
    /**
     * Set anew for each request in prepareRequest. When true, the waterfall is skipped and only
     * bids compete.
     */
    var biddingOnly = false
    /**
     * Only grows during a request: from the request's own price, the best bid and the ready
     * waterfall unit. finishRequest resets it to 0 once a result is picked.
     */
    var floorPrice = 0.0

    val loadingHolder = LoadingHolder(null)

    fun checkLoadingRef(agent: MediationAgent2, handler: ResponseHandler) {
        if (loadingHolder.reference?.get() != null) {
            throw ClassCastException()
        }
    }

    override val logTag: String
        get() = loadRequest?.logTag ?: format.tag

    fun startWaterfall() {
        if (biddingOnly || waterfallEnabled) {
            finishRequest()
        } else {
            waterfall.request = this
            if (waterfall.unitIndex >= waterfall.units.size) {
                // Past the last unit, the pass restarts at half of resumeIndex, with integer
                // division. For example, 5 gives 2, and -1 gives 0.
                waterfall.unitIndex = waterfall.resumeIndex / 2
                c.d(waterfall, "Begin request from place ${waterfall.unitIndex}", Log.VERBOSE)
            }
            MainThreadRunner.post(waterfall)
        }
    }

    fun startRequest() {
        if (loadRequest == null) return
        // In bid-only mode a positive priority is zeroed here and in bidding, so consumePriority
        // then allows no extra pass.
        if (priority > 0) {
            if (biddingOnly) {
                bidding.priority = 0
                priority = 0
            } else {
                c.d(this, "Begin request with priority $priority", Log.VERBOSE)
            }
        }
        // Prices already loaded raise the floor before new loading starts.
        bidding.findBest()?.let { tryUpdateFloorPrice(it.request.costPerMille) }
        if (!biddingOnly) {
            waterfall.findReadyUnit()?.let { tryUpdateFloorPrice(it.request.costPerMille) }
            if (waterfallEnabled) {
                waterfall.request = this
                if (waterfall.unitIndex >= waterfall.units.size) {
                    waterfall.unitIndex = waterfall.resumeIndex / 2
                    c.d(waterfall, "Begin request from place ${waterfall.unitIndex}", Log.VERBOSE)
                }
                MainThreadRunner.post(waterfall)
            }
        }
        bidding.owner = this
        // Bidding is posted only when it is not already running, so repeat calls during a pass do
        // not start it twice.
        if (bidding.isFinished()) {
            c.d(bidding, "Begin request", Log.VERBOSE)
            bidding.running = true
            MainThreadRunner.post(bidding)
        }
    }

    override fun prepareRequest(request: AdLoadRequest) {
        tryUpdateFloorPrice(request.costPerMille)
        // Bid-only needs at least one bidding unit and the extra to be present. Its value is not
        // checked.
        biddingOnly = bidding.units.size > 0 && request.getExtra("cas_mediation_bid_only") != null
        if (biddingOnly) {
            c.d(this, "Request use Bidding Only mode", Log.DEBUG)
        }
        loadRequest = request
        startRequest()
    }

    fun consumePriority(success: Boolean): Boolean {
        if (priority > 0) {
            // Success, or a priority of 100, ends the extra passes at once. Otherwise each failure
            // uses one. For example, priority 3 allows three more startRequest calls before the
            // request fails.
            if (success || priority == 100) {
                priority = 0
            } else {
                priority--
            }
            if (priority == 0) {
                // A negative resumeIndex is left as is. Any other value restarts from the top next
                // time.
                if (waterfall.resumeIndex >= 0) {
                    waterfall.resumeIndex = 0
                }
                bidding.priority = 0
            }
            // Returns true whenever priority was positive on entry, including the call that drops
            // it to 0.
            return true
        }
        return false
    }

    fun finishRequest() {
        if (!bidding.isFinished()) {
            c.d(bidding, "Waiting for completion", Log.DEBUG)
            return
        }
        if (!biddingOnly && waterfall.unitIndex < waterfall.units.size) {
            c.d(waterfall, "Waiting for completion", Log.DEBUG)
            return
        }
        val request = loadRequest
        // With no load listener, the request is dropped and completed with nulls instead of
        // running the auction.
        if (request?.getLoadListener() == null) {
            c.d(this, "Ad Container is not exist", Log.DEBUG)
            loadRequest = null
            request?.onRequestCompleted(null, null)
            return
        }
        val biddingUnit = bidding.findBest()
        val waterfallUnit = if (biddingOnly) null else waterfall.findReadyUnit()

        var winLogger: ResponseHandler
        var lossLogger: ResponseHandler
        val winnerUnit: MediationAgent2?
        val runnerUpUnit: MediationAgent2?
        if (biddingUnit != null && (waterfallUnit == null || !(biddingUnit.request.costPerMille < waterfallUnit.request.costPerMille))) {
            winnerUnit = biddingUnit
            runnerUpUnit = waterfallUnit
            winLogger = bidding
            lossLogger = waterfall
        } else {
            winnerUnit = waterfallUnit
            runnerUpUnit = biddingUnit
            winLogger = waterfall
            lossLogger = bidding
        }
        floorPrice = 0.0

        if (winnerUnit == null) {
            // Starts from code 0 and keeps the unit error with the highest code, checking bidding
            // units and then waterfall units. If no unit has a higher code, AdError(0) is
            // reported.
            var error = AdError(0)
            bidding.units.forEach {
                val e = it.error
                if (e != null && error.code < e.code) {
                    error = e
                }
            }
            waterfall.units.forEach {
                val e = it.error
                if (e != null && error.code < e.code) {
                    error = e
                }
            }
            if (consumePriority(false)) {
                startRequest()
            } else {
                if (c.f(this, Log.DEBUG)) {
                    c.d(this, "Ads status: $error", Log.DEBUG)
                }
                loadRequest?.let {
                    loadRequest = null
                    it.fail(error)
                }
            }
            return
        }

        c.d(this, "Ads status: Loaded", Log.DEBUG)
        consumePriority(true)

        val ad = winnerUnit.takeAd()
        // With no ad from the winner, selection runs again over the units that are left.
        if (ad == null) {
            c.d(this, "Win unit return null from free ad", Log.ERROR)
            finishRequest()
            return
        }

        // onLoss runs whenever there is a runner-up. The loss message is only built when the
        // runner-up still holds an ad.
        if (runnerUpUnit != null) {
            val runnerUpAd = runnerUpUnit.ad
            if (runnerUpAd != null && c.f(lossLogger, Log.DEBUG)) {
                val price = AppServices.priceFormat.format(runnerUpUnit.request.costPerMille)
                c.d(lossLogger, runnerUpAd.getSourceName() + ": " + "Loss with \$" + price, Log.DEBUG)
            }
            lossLogger.onLoss(winnerUnit)
        }
        if (c.f(winLogger, Log.DEBUG)) {
            val price = AppServices.priceFormat.format(ad.costPerMille)
            c.d(winLogger, ad.getSourceName() + ": " + "Won with \$" + price, Log.DEBUG)
        }

        winLogger.onWinnerChanged(winnerUnit, runnerUpUnit)
        // The request is cleared before delivery, so a new request started inside the callback is
        // not wiped afterwards. An exception from the callback is caught here and does not escape.
        loadRequest = null
        try {
            request.deliverAd(ad, winnerUnit.request)
        } catch (e: Throwable) {
            c.d(this, "On Load success callback failed " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    fun tryUpdateFloorPrice(value: Double) {
        // Only raises the floor. For example, with a floor of 0.8, the value 0.5 changes nothing
        // and 1.2 sets 1.2.
        if (floorPrice < value) {
            floorPrice = value
            c.d(this, "Apply request floor $value", Log.VERBOSE)
        }
    }

    fun penalizeUnits(handler: ResponseHandler, sourceID: Int, error: AdError) {
        // Every unit of the handler whose source id matches has its ad released and the error
        // applied. Units with other sources are left untouched.
        for (index in 0 until handler.getUnitCount()) {
            val agent = handler.getUnit(index)
            if (agent.data.source.id == sourceID) {
                agent.releaseAd()
                agent.applyError(error, true)
                checkLoadingRef(agent, handler)
                c.d(agent, "Ad Unit get penalty with error: $error", Log.WARN)
            }
        }
    }
}
