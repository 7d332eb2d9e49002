/*
 * Carries a bid unit's request. It chooses between fetching a bid from an RTB adapter and loading
 * normally, depending on whether a bid payload is already present. Without a payload, only an
 * RtbMediationAdapter with client RTB enabled can serve it, and any other case fails at once. A
 * bid that comes back through onBid is delivered like a loaded ad.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.services.AdServices
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AppOpenLoadListener
import com.velvovik.mediation.core.BidListener
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.FullScreenAd
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.sdk.AdFormat
import com.cleversolutions.ads.AdError

internal class RtbBidRequest(
    format: AdFormat,
    placementId: String
) : BannerAdContent(format, placementId), BidListener,
    LoadSuccessListener, AppOpenLoadListener, MediationAdCallback2, LoadFailureListener {

    override val adServices: AdServices
        get() = AppServices.services

    /**
     * A payload that is not null means a bid was already obtained, so the adapter loads the ad the
     * usual way. A null payload means a bid must be fetched first. Returns null whenever it fails.
     */
    override fun startAdapterLoad(adapter: MediationAdapter): BindableRequest? {
        if (payload != null) {
            return super.startAdapterLoad(adapter)
        }
        if (adapter is RtbMediationAdapter) {
            if (adapter.isClientRtbDisabled) {
                fail(AdError("Client RTB disabled"))
                return null
            }
            return adapter.fetchAdBid(this)
        } else {
            fail(AdError("Fetch ad bid failed for not RTB adapter"))
            return null
        }
    }

    /**
     * A full-screen bid goes straight to deliverAd with no second argument, the same way as any
     * other delivered ad.
     */
    override fun onBid(ad: FullScreenAd) {
        deliverAd(ad, null)
    }

}
