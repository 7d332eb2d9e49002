/*
 * Adapts the YsoNetwork SDK for banner, interstitial and rewarded loads that take bid responses
 * only. Init and signal collection finish within the call. Every load first goes through
 * checkBidResponse, which fails any request without a bid payload. When the check passes, a
 * wrapper for that format is created, passed to the YsoNetwork load call as its listener and
 * returned as the BindableRequest.
 */
package com.velvovik.adapters

import com.velvovik.adapters.ysonetwork.YsoBannerAd
import com.velvovik.adapters.ysonetwork.YsoInterstitialAd
import com.velvovik.adapters.ysonetwork.YsoRewardedAd
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.onSignalsCollected
import com.velvovik.mediation.core.payload
import com.cleversolutions.ads.AdError
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.webview.YNWebViewActivity

class YsoNetworkAdapter : MediationAdapter() {

    override fun getSDKVersion(): String = YsoNetwork.getSdkVersion()

    override fun getAdapterVersion(): String = "1.3.7.0"

    override fun isInitialized(): Boolean = YsoNetwork.isInitialized()

    override fun getActivityClass(): Class<*>
        = YNWebViewActivity::class.java

    /**
     * Success is reported as soon as initialize returns. Any Throwable it raises, errors included,
     * fails the request with code 0 and the throwable's toString as the message.
     */
    override fun initAds(request: InitRequest) {
        try {
            YsoNetwork.initialize(request.application)
            request.handleInitSuccess()
        } catch (t: Throwable) {
            request.fail(AdError(0, t.toString()))
        }
    }

    /******************************************************************/
    /**************************** Load Bidding ************************/
    /******************************************************************/

    override fun supportBidding(): Int {
        return 9255
    }

    override fun collectSignals(request: MediationQueryRequest) {
        // A null signal from the SDK is forwarded as an empty string.
        request.onSignalsCollected(YsoNetwork.getSignal() ?: "")
    }

    companion object {
        /**
         * The context is cast to AdLoadRequest, which throws ClassCastException for other types. A
         * null payload fails the request with code 0 and returns false, and the loadAd caller then
         * returns null instead of a wrapper.
         */
        fun checkBidResponse(request: AdContext): Boolean {
            request as AdLoadRequest
            if (request.payload == null) {
                request.fail(AdError(0, "Supported requests with Bid response only"))
                return false
            }
            return true
        }
    }

    /******************************************************************/
    /***************************** Load banner ************************/
    /******************************************************************/

    override fun loadAd(request: BannerRequest): BindableRequest? {
        // The payload passed to bannerLoad is the one just checked for null. Inside apply, this is
        // the new YsoBannerAd, so it becomes the SDK listener before it is returned.
        return if (checkBidResponse(request)) {
            YsoBannerAd(request).apply {
                YsoNetwork.bannerLoad(context, request.payload, this)
            }
        } else null
    }

    /******************************************************************/
    /************************** Load interstitial *********************/
    /******************************************************************/

    override fun loadAd(request: MediationAdCallback2): BindableRequest? {
        // Interstitial follows the banner path, using YsoInterstitialAd and interstitialLoad.
        return if (checkBidResponse(request)) {
            YsoInterstitialAd(request).apply {
                YsoNetwork.interstitialLoad(context, request.payload, this)
            }
        } else null
    }

    /******************************************************************/
    /********************************* Load rewarded ******************/
    /******************************************************************/

    override fun loadAd(request: LoadFailureListener): BindableRequest? {
        // Rewarded follows the same path with YsoRewardedAd and rewardedLoad; with no payload it
        // returns null after checkBidResponse has already failed the request.
        return if (checkBidResponse(request)) {
            YsoRewardedAd(request).apply {
                YsoNetwork.rewardedLoad(context, request.payload, this)
            }
        } else null
    }
}
