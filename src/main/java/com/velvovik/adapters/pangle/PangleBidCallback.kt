/*
 * Receives a bidding token from Pangle or from Unity Ads and passes it to the waiting request as
 * its collected signals. A Pangle token failure instead fails the request, with the Pangle code
 * and message converted to an AdError.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.MediationQueryRequest
import com.unity3d.ads.IUnityAdsTokenListener
import mediation.helper.toAdError

// The same callback serves both token sources; the type value does not change its behaviour.
internal class PangleBidCallback(
    private val request: MediationQueryRequest,
    @Suppress("UNUSED_PARAMETER") type: Int
) : PAGBidCallback, IUnityAdsTokenListener {
    override fun onBiddingTokenCollected(data: String) {
        (request as AdLoadRequest).onSignalsCollected(data)
    }

    override fun onBiddingTokenFailed(error: PAGBidError) {
        (request as AdLoadRequest).fail(error.code.toAdError(error.message))
    }

    /**
     * A null Unity Ads token is passed on as an empty string.
     */
    override fun onUnityAdsTokenReady(token: String?) {
        (request as AdLoadRequest).onSignalsCollected(token ?: "")
    }
}
