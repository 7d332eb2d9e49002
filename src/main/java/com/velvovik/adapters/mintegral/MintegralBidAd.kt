/*
 * Wraps a Mintegral header-bidding bid for one mediation request. Building the object starts a
 * BidManager bid right away, with this object as its listener. Either onSuccessed or onFailed then
 * takes the held request and clears it: a failure fails the request, while a success records the
 * price and creative id and delivers this object as the bid. After the auction, onWin sends the
 * win notice, saves the placement id on the load request and starts the real load; onLoss sends a
 * loss notice and drops the response.
 */
package com.velvovik.adapters.mintegral

import android.app.Application
import com.velvovik.internal.bidding.RtbBidRequest
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.MediationBidAd
import com.velvovik.mediation.core.MediationBidResponse
import com.cleversolutions.ads.AdError
import com.mbridge.msdk.mbbid.common.BidResponsedEx
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import helpers.MiscUtils

internal class MintegralBidAd(
    request: MediationRequest,
    bidParams: CommonBidRequestParams,
    private val placementId: String
) : BaseAd2(), MediationBidAd, MediationBidResponse, BidListennning {

    private var request: MediationRequest? = request

    val adUnit = (request as AdLoadRequest).format
    val appContext: Application = AppServices.application

    private var bidResponse: BidResponsed? = null

    init {
        val bidManager = BidManager(bidParams)
        // The listener is set before bid() is called, so the result of this bid reaches this
        // object.
        bidManager.setBidListener(this)
        bidManager.bid()
    }

    override fun getBidResponse() = bidResponse?.bidToken

    override fun onLoss(price: Double, lossReason: Int, networkId: Int) {
        // A lossReason of 2 is reported as won but not shown, and any other value is reported as
        // price not highest.
        val reasonCode = if (lossReason == 2)
            BidLossCode.bidWinButNotShow()
        else BidLossCode.bidPriceNotHighest()
        bidResponse?.sendLossNotice(appContext, reasonCode)
        bidResponse = null
    }

    override fun onSuccessed(response: BidResponsed?) {
        // Taking and clearing the request means the bid result is handled once; callbacks after
        // onFailed or destroy return here.
        val request = this.request ?: return
        this.request = null

        if (response == null) {
            (request as AdLoadRequest).fail(AdError(0, "Loaded null bid response"))
        } else {
            bidResponse = response
            // If the price string does not parse, the cost stays 0.0 and the bid is still
            // delivered.
            var pricePer1K = 0.0
            try {
                pricePer1K = response.price.toDouble()
            } catch (t: Throwable) {
            }

            costPerMille = pricePer1K
            if (response is BidResponsedEx) {
                creativeId = response.cid
            }
            revenuePrecision = 1
            (request as RtbBidRequest).deliverAd(this, null)
        }
    }

    override fun onWin(request: AdLoadRequest, payout: Double, encodePrice: Int) {
        bidResponse?.sendWinNotice(appContext)
        // The extra key is the format's keyName followed by "_placement".
        request.putExtra(
            placementId,
            adUnit.keyName + "_placement"
        )
        request.startLoad()
    }

    override fun onFailed(msg: String?) {
        val request = this.request
        if (request != null) {
            (request as AdLoadRequest).fail(MiscUtils.toAdError(msg))
        }
        this.request = null
    }

    override fun destroy() {
        super.destroy()
        bidResponse = null
        request = null
    }
}
