/*
 * Runs one HTTP bid round for a mediation unit. requestBid prepares the request and either reuses
 * cached signals or starts collecting them. applySignal stores the signal and schedules the bid on
 * the main thread. onResponse parses the reply into a BidResponse, checks price, markup and
 * currency, and delivers this object as the ad. sendWinNotice fires the win URL, hands billing
 * data and markup to the winning request and starts its load, while sendLossNotice fires the loss
 * URL; both end in reset, which clears the bid, payload and signals.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.adapters.exchange.rendering.views.webview.IndexedRunnable
import com.velvovik.internal.JsonBuilder
import com.velvovik.internal.bidding.source.CustomBidSource
import com.velvovik.internal.content.CauseAdError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.http.HttpRequestCallback
import com.velvovik.internal.main.EventTracker
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.AdContext
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.facebook.appevents.i
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import networks.NetworkCatalog
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.ConnectionShutdownException
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import rtb.BidUtils

abstract class BidRequestBase(
    data: MediationUnit,
    request: AdLoadRequest,
    val endpoint: String
) : BidAdBase(data, request) {

    /**
     * Set only in onResponse after parsing succeeds; while it is null, sendLossNotice does nothing
     * and sendWinNotice builds no win or billing URLs.
     */
    var bid: BidResponse? = null
    var auctionId = ""

    var signalData: String = ""

    final override var revenuePrecision: Int
        get() = 1
        set(_) {}

    override var creativeId: String?
        get() = bid?.json?.opt("crid")?.toString()
        set(_) {}

    final override fun requestBid(mainRequest: AdLoadRequest, auctionId: String, maxBidPrice: Double) {
        error = null
        bid = null
        state = 10
        val req = request
        val fullUrl = endpoint
        if (fullUrl.isEmpty()) {
            onAdLoadFailed(req, AdError(10, "Endpoint not set"))
            return
        }
        // The auction's maximum price becomes the request CPM, which bidFloor turns into the floor
        // when no bid_floor is configured.
        req.costPerMille = maxBidPrice
        this.auctionId = auctionId
        req.copyFrom(mainRequest)
        if (isBidTracking) {
            val event = EventTracker.createEvent(17, req.format)
            if (event != null) {
                event.c(req)
                event.run()
            }
        }

        // Cached signals are reused only when a previous round stored them and the config key
        // cache_signals is 1. Otherwise they are cleared, and collection starts on the request
        // with this object registered as its bid callback.
        if (signalData.isNotEmpty() && data.source.getConfig().getInt(0, "cache_signals") == 1) {
            com.bumptech.glide.c.d(this, "Apply signal data from cache", 2)
            applySignal(signalData)
        } else {
            signalData = ""
            req.setBidCallback(this)
            req.collectSignals()
        }
    }

    /**
     * A code-0 error is turned into an empty signal when empty_signals is 1. That key defaults to
     * 1 for adapter types 15, 19, 24 and 25 and to 0 otherwise; every other error fails the load.
     */
    fun onSignalError(error: AdError) {
        if (error.code == 0) {
            val config = data.source.getConfig()
            if (config.getInt(
                    when (config.adapterType) {
                        15, 19, 24, 25 -> 1
                        else -> 0
                    },
                    "empty_signals"
                ) == 1
            ) {
                com.bumptech.glide.c.d(this, "Apply empty signal data", 2)
                applySignal("")
                return
            }
        }
        onAdLoadFailed(request, error)
    }

    open fun applySignal(signalData: String) {
        this.signalData = signalData

        val req = request
        req.setBidCallback(this)
        req.startTimeMillis = System.currentTimeMillis()

        MainThreadRunner.post(IndexedRunnable(this, 9))
    }

    val isBidTracking: Boolean
        get() = request.adapter?.config?.getInt(0, "bid_track")?.let { it > 0 } ?: false

    /**
     * Returns the floor in currency units. A configured bid_floor is read as cents, so 150 gives
     * 1.50. Otherwise the request CPM is truncated to whole cents, so 1.237 gives 123 and then
     * 1.23. A CPM of 0.01 or less gives 0.0 in test mode and 0.01 otherwise.
     */
    val bidFloor: Double
        get() {
            val req = request
            val cpmFromConfig = req.adapter?.config?.getInt(-1, "bid_floor") ?: -1
            return if (cpmFromConfig >= 0) {
                cpmFromConfig.toDouble()
            } else {
                val costPerMille = req.costPerMille
                if (costPerMille > 0.01) {
                    kotlin.math.floor(costPerMille * 100.0)
                } else {
                    // Minimal floor is returned as is, not in cents
                    return if (AppServices.isTestMode()) 0.0 else 0.01
                }
            } / 100.0
        }

    open fun isStandardSource(): Boolean = this !is CustomBidSource

    open fun getBidMarkup(bid: BidResponse): String? {
        val body = bid.adMarkup
        return body.ifEmpty { null }
    }

    /**
     * Subclasses can override this to take markup from the raw response body. By default the body
     * is ignored and an empty adMarkup becomes null, which onResponse treats as missing markup.
     */
    open fun resolveMarkup(
        bid: BidResponse,
        body: String
    ): String? = getBidMarkup(bid)

    /**
     * The win, loss and billing requests are all built here, with a fixed SDK User-Agent plus the
     * device user agent and country code as extra headers when they are known.
     */
    open fun newRequestBuilder(url: String): Request.Builder {
        var b = Request.Builder()
            .url(url)
            .header("User-Agent", "AdSdk/4.5 (+https://sdk.example/mediation)")

        val ua = AppServices.deviceInfo.userAgent
        if (ua != null) {
            b = b.addHeader("X-Device-User-Agent", ua)
        }
        val countryCode = AppServices.region.countryCode
        if (countryCode != null) {
            b = b.addHeader("X-Country-Code", countryCode)
        }
        return b
    }

    fun handleFetchError(error: Throwable) {
        if (AppServices.isDebugUI() && error is IOException) {
            com.bumptech.glide.c.d(this, "(D) Network error ${Log.getStackTraceString(error)}", 3)
        }

        // Connection-level failures map to NO_CONNECTION. SSL and no-route errors keep only the
        // exception class name, other IOExceptions keep their full text, and anything else is
        // wrapped with its cause.
        val cas = when {
            error is UnknownHostException
                    || error is ConnectException
                    || error is ConnectionShutdownException
                    || error is InterruptedIOException
                    || error is TimeoutException
            -> AdError.NO_CONNECTION

            error is SSLException
                    || error is NoRouteToHostException
            -> AdError(0, error.javaClass.simpleName)

            error is IOException -> AdError(0, error.toString())

            else -> CauseAdError("Fetch bid failed", error)
        }

        val req = request
        req.fail(cas)
    }

    open fun onResponse(response: Response) {
        val body: String?
        val code: Int
        try {
            body = i.X(response)
            code = response.code()
        } catch (e: Throwable) {
            handleFetchError(e)
            return
        }

        val req = request
        try {
            if (code == 204) {
                req.fail(AdError.NO_FILL)
                return
            }
            if (code != 200) {
                // Statuses 400 to 499 fail with code 10 and all others with 0; for example, 404
                // gives code 10 and 503 gives code 0.
                val type = if (code in 400..499) 10 else 0
                req.fail(AdError(type, "Invalid Bid request $code $body"))
                return
            }
            if (body.isNullOrEmpty()) {
                com.bumptech.glide.c.d(this, "Bid Response with empty json body", 2)
                req.fail(AdError.NO_FILL)
                return
            }

            BidUtils.logResponse(this, "Response", body)
            val json = JSONTokener(body).nextValue() as JSONObject
            // When parseBid returns null, the nbr field selects the message, and an absent field
            // (read as 0) or an unlisted value falls back to "No bid".
            val c = BidUtils.parseBid(auctionId, json) ?: run {
                // OpenRTB no-bid reason codes
                val message = when (json.optInt("nbr")) {
                    1 -> "Technical Error"
                    2 -> "Invalid Request"
                    3 -> "Known Web Spider"
                    4 -> "Suspected Non-Human Traffic"
                    5 -> "Cloud, Data center, or Proxy IP"
                    6 -> "Unsupported Device"
                    7 -> "Blocked Publisher or Site"
                    8 -> "Unmatched User"
                    9 -> "Daily Reader Cap Met"
                    10 -> "Daily Domain Cap Met"
                    else -> "No bid"
                }
                req.fail(AdError(0, message))
                return
            }
            val currency = c.currency
            bid = c
            req.costPerMille = c.price

            if (c.price < 0.001) {
                if (AppServices.isTestMode()) req.costPerMille = 1.0
                else {
                    failBid(9)
                    return
                }
            }
            val markup = resolveMarkup(c, body)

            req.payload = markup
            if (markup.isNullOrEmpty()) {
                failBid(7)
                return
            }
            // An empty currency is accepted. Any other non-USD code fails with reason 10, but only
            // after the markup check, so a bid with empty markup and currency "EUR" reports reason
            // 7.
            if (currency.isNotEmpty() && currency != "USD") {
                failBid(10)
                return
            }
            // The bid stays valid for five minutes
            expiresAt = System.currentTimeMillis() + 300000
            req.deliverAd(this, null)
        } catch (e: Throwable) {
            handleFetchError(e)
        }
    }

    /**
     * A bid is valid while a payload exists, the ad is unconsumed and expiresAt is either unset
     * (0) or still in the future. Once expired, it notifies the listener's onAdExpired, ignoring
     * anything that throws, and sends a loss notice with priority 2.
     */
    final override fun isBidValid(): Boolean {
        if (request.payload != null && !isConsumed()) {
            val expiresAt = expiresAt
            if (expiresAt == 0L || expiresAt > System.currentTimeMillis()) {
                return true
            }
            try {
                listener?.onAdExpired(this)
            } catch (e: Throwable) {
                com.bumptech.glide.c.d(this, "Expire ${Log.getStackTraceString(e)}", 6)
            }
            sendLossNotice(0.0, 2, 33)
        }
        return false
    }

    final override fun reset() {
        expiresAt = 0L
        auctionId = ""
        signalData = ""
        bid = null
        val req = request
        req.payload = null
        req.costPerMille = 0.0
        super.reset()
    }

    /**
     * The request parameter is the load context; the tracking event takes its format and latency
     * from this.request instead. The ad reference is dropped after the superclass handles the
     * load.
     */
    final override fun onAdLoaded(
        request: AdContext,
        ad: Ad2
    ) {
        if (isBidTracking) {
            val req = this.request
            val event = EventTracker.createEvent(18, req.format)
            if (event != null) {
                event.c(req)
                val latency = req.elapsedTime
                val writer = event.d as JsonBuilder
                writer.name("latency")
                writer.value(latency)
                MainThreadRunner.enqueue(event)
            }
        }
        super.onAdLoaded(request, ad)
        this.ad = null
    }

    /**
     * Unlike isBidValid, an unset expiresAt counts as expired here, and an expiresAt equal to the
     * current millisecond still counts as live.
     */
    final override fun isExpired(): Boolean {
        if (request.payload != null) {
            val expiresAt = expiresAt
            if (expiresAt != 0L && expiresAt >= System.currentTimeMillis()) {
                return false
            }
        }
        return true
    }

    /**
     * The request parameter is the winning load request, while req is this unit's own request,
     * which holds the bid payload and CPM. The clearing price only rises, so a lower secondPrice
     * and its reason are ignored.
     */
    override fun sendWinNotice(
        request: AdLoadRequest,
        secondPrice: Double,
        reason: Int
    ) {
        if (price < secondPrice) {
            price = secondPrice
            reasonCode = reason
        }
        state = 10
        val req = this.request
        // For example, an own CPM of 2.0 with no clearing price gives 1.6.
        if (price < 0.0001) {
            // No clearing price known, use a part of the own bid
            price = req.costPerMille * 0.8
        }
        if (com.bumptech.glide.c.f(this, 3)) {
            val costPerMille = req.costPerMille
            val winCPM = "$" + AppServices.priceFormat.format(costPerMille)
            val loseCPM = "$" + AppServices.priceFormat.format(price)
            com.bumptech.glide.c.d(
                this,
                "Won notice $winCPM, clearing price $loseCPM from ${NetworkCatalog.byReason(reasonCode).title}",
                3
            )
        }

        val bid = bid
        if (bid != null) {
            // The win URL fills its macros with the bid's price and the clearing price and is
            // fired at once. The billing URL is only attached to the winning request under
            // cas_bid_bill, and markup macros use this unit's CPM and the clearing price.
            val url = bid.getMacroUrl(
                "nurl",
                bid.price,
                price,
                ""
            )
            if (url != null) {
                HttpRequestCallback(
                    newRequestBuilder(url),
                    this
                ).run()
            }

            val billingUrl = bid.getMacroUrl("burl", bid.price, price, "")
            if (billingUrl != null) {
                com.bumptech.glide.c.d(this, "Create billing url: $billingUrl", 2)
                request.putExtra(
                    HttpRequestCallback(
                        newRequestBuilder(billingUrl),
                        this
                    ),
                    "cas_bid_bill"
                )
            }
            request.putExtra(creativeId, "cas_bid_crid")

            val payload = req.payload
            if (payload != null) {
                request.payload = bid.applyMacros(
                    payload,
                    req.costPerMille,
                    price,
                    ""
                )
            }
        }

        request.putExtra(auctionId, "cas_bid_auction_id")
        if (isBidTracking) {
            val event = EventTracker.createEvent(19, req.format)
            if (event != null) {
                event.c(req)
                MainThreadRunner.enqueue(event)
            }
        }
        request.mediationUnit = data

        // The load timeout is read in seconds, 50 by default, giving 50000 ms. Any earlier timeout
        // on the winning request is cancelled before the new one is posted.
        val waitingTimeoutMs = data.source.getConfig().getInt(50, "load_timeout") * 1000
        request.cancelTimeout()
        MainThreadRunner.postDelayed(waitingTimeoutMs.toLong(), request)
        request.startLoad()
        reset()
    }

    override fun sendLossNotice(
        auctionPrice: Double,
        winnerPriority: Int,
        reason: Int
    ) {
        // Without a bid, or once the ad is consumed, no loss URL is sent and nothing is reset.
        val b = bid ?: return
        if (isConsumed()) {
            com.bumptech.glide.c.d(this, "Operation Notice Loss not applied", 3)
            return
        }
        if (price < auctionPrice) {
            price = auctionPrice
            reasonCode = reason
        }
        if (com.bumptech.glide.c.f(this, 3)) {
            val reasonTag = "Loss notice reason $winnerPriority"
            val info = NetworkCatalog.byReason(reasonCode)
            val loseCPM = "$${AppServices.priceFormat.format(price)}"
            com.bumptech.glide.c.d(this, "$reasonTag, won ${info.title}:$loseCPM", 3)
        }
        // The stored clearing price fills both price macros, and the winner priority fills the
        // loss reason macro. For example, failBid(7) sends priority 7 and keeps any higher price
        // already stored.
        val url = b.getMacroUrl("lurl", price, price, winnerPriority.toString())
        if (url != null) {
            HttpRequestCallback(
                newRequestBuilder(url),
                this
            ).run()
        }
        if (isBidTracking) {
            val req = request
            val event = EventTracker.createEvent(20, req.format)
            if (event != null) {
                event.c(req)
                MainThreadRunner.enqueue(event)
            }
        }
        reset()
    }

    @Throws(JSONException::class)
    abstract fun buildRequestBody(): String
}
