/*
 * Base for a bid-based mediation unit that also serves as the ad handed out after an auction. It
 * stores the bid's expiry time, clearing price and reason code, and exposes request fields such as
 * payload and unit id through the MediationAd properties. Readiness and expiry both derive from
 * the subclass's isBidValid.
 */
package com.velvovik.internal.bidding

import com.velvovik.adapters.exchange.rendering.loading.WeakReferenceHolder
import com.velvovik.internal.content.LabeledMediationData
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.mediation.MediationUnit2
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.Ad2
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationExtras
import com.cleversolutions.ads.AdError
import java.lang.ref.WeakReference

abstract class BidAdBase(
    data: MediationUnit,
    request: AdLoadRequest
) : MediationUnit2(data, request), MediationAd {

    var expiresAt: Long = 0L
    var price: Double = 0.0
    var extras2: LabeledMediationData? = null
    var reasonCode = 33

    val listenerRef = WeakReferenceHolder(null)

    /**
     * Maps the reason to a message (for example, 9 gives "Missing bid price"), sets state 2, sends
     * a loss notice carrying the reason, and then reports the load failure on the request.
     */
    fun failBid(reason: Int) {
        val message = when (reason) {
            3 -> "Invalid Bid response"
            7 -> "Missing ad markup"
            9 -> "Missing bid price"
            10 -> "Missing minimum data, or invalid currency"
            else -> "Invalid bid with reason $reason"
        }
        com.bumptech.glide.c.d(this, "Failed: $message", 3)
        state = 2
        sendLossNotice(0.0, reason, 33)
        onAdLoadFailed(request, AdError(0, message))
    }

    override fun getReadyAd(): Ad2? = if (isBidValid()) this else null

    override fun getBidResponse(): String? = request.payload

    override var creativeId: String?
        get() = ad?.creativeId
        set(value) {
            ad?.creativeId = value
        }

    override var extras: MediationExtras?
        get() = extras2
        set(value) {
            // Any non-null value that is not a LabeledMediationData throws ClassCastException
            // here.
            extras2 = value as LabeledMediationData?
        }

    override var listener: AdEventListener?
        get() = listenerRef.reference?.get() as AdEventListener?
        set(value) {
            // The listener is held weakly, so this object does not keep it alive, and the getter
            // returns null once it has been collected.
            listenerRef.reference = WeakReference(value)
        }

    override var unitId: String
        get() = request.unitId
        set(value) {
            request.unitId = value
        }

    override fun isExpired(): Boolean = !isBidValid()

    override fun getBidPenaltySec(): Int = data.source.getConfig().getInt(0, "bid_penalty_sec")

    abstract fun requestBid(mainRequest: AdLoadRequest, auctionId: String, maxBidPrice: Double)
}
