/*
 * Provides helpers for the InMobi adapter. They copy creative and price data from AdMetaInfo onto
 * mediation ads, map InMobi request statuses to AdError, and build the extras map attached to each
 * interstitial.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.bidding.BiddingAdRequest
import com.velvovik.internal.content.AbstractExtras
import com.velvovik.internal.content.BaseAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BiddingAd
import com.velvovik.mediation.core.BiddingRequest
import com.cleversolutions.ads.AdError
import com.cleversolutions.ads.android.CAS
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode

internal fun AdMetaInfo.applyCreative(ad: BaseMediationAd, request: AdContext) {
    ad.creativeId = creativeID
    val bid = this.bid
    // A bid of zero or less keeps the ad's current price. A positive bid sets the price, with
    // precision 1 when the request carried a payload and 2 otherwise.
    if (bid > 0.0) {
        ad.costPerMille = bid
        ad.revenuePrecision = if ((request as AdLoadRequest).payload != null) +1 else +2
    }
}

internal fun AdMetaInfo.applyBidInfo(ad: BaseMediationAd?, loadRequest: AdContext?): Boolean {
    // Returns false and changes nothing unless the request is a bidding request and the ad can
    // take bids; when it returns true, the ad has already been delivered to the request.
    if (loadRequest !is BiddingRequest || ad !is BiddingAd) return false
    ad.creativeId = creativeID
    ad.costPerMille = bid
    ad.revenuePrecision = 1
    (loadRequest as BiddingAdRequest).deliverAd(ad, null)
    return true
}

internal fun InMobiAdRequestStatus.toAdError(): AdError {
    // Fill, expiry and connection codes map to their matching AdError constants. Setup and usage
    // errors get code 10, and every other status gets code 0; both of those keep the status
    // message.
    return when (statusCode) {
        StatusCode.NO_FILL -> AdError.NO_FILL
        StatusCode.AD_NO_LONGER_AVAILABLE -> AdError.EXPIRED
        StatusCode.NETWORK_UNREACHABLE -> AdError.NO_CONNECTION
        StatusCode.REQUEST_INVALID,
        StatusCode.MISSING_REQUIRED_DEPENDENCIES,
        StatusCode.CALLED_FROM_WRONG_THREAD,
        StatusCode.MONETIZATION_DISABLED,
        StatusCode.CONFIGURATION_ERROR -> AdError(10, message)
        else -> AdError(0, message)
    }
}

internal fun AdContext.buildExtras(): HashMap<String, String> {
    val extras = HashMap<String, String>()
    this as BaseAdContent
    // The coppa value is "1" only when child consent is exactly true; false or null give "0".
    extras["coppa"] = (if (AppServices.privacyConsent.childConsent == true) "1" else "0")
    val content = this as AbstractExtras
    // Values stored on the request under these keys take priority over the defaults.
    extras["tp"] = content.getString("cas_mediation") ?: "c_casai"
    extras["tp-ver"] = content.getString("cas_mediation_sdk_ver") ?: CAS.getSDKVersion()
    return extras
}
