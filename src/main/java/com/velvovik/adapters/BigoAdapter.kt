/*
 * Connects the BIGO ad SDK to the mediation core. initAds builds an AdConfig from the configured
 * app id and starts the SDK, with the adapter itself as the listener. Its onInitialized then marks
 * the stored init request as successful. Native loads and client-side native bids both wrap the
 * request in a BigoNativeLoader, and every other bid format is left to the RtbMediationAdapter
 * default.
 */
package com.velvovik.adapters

import com.velvovik.adapters.bigo.BigoNativeLoader
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.sdk.AdFormat
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

/**
 * BIGO serves native ads. A client-side bid for a native unit is the same loader, which holds
 * the loaded ad until the bid wins or loses (BigoAdLoader).
 */
class BigoAdapter : RtbMediationAdapter(), BigoAdSdk.InitListener {

    override fun getAdapterVersion(): String = "5.1.0.0"

    override fun getSDKVersion(): String = BigoAdSdk.getSDKVersionName()

    override fun isInitialized(): Boolean = BigoAdSdk.isInitialized()

    override fun initAds(request: InitRequest) {
        // The app id comes from the "appid" setting; without one init fails with code 10.
        val appId = request.getAppId() ?: return
        val config = AdConfig.Builder()
            .setAppId(appId)
            .setDebug(request.isInitAllowed())
            .build()
        // Passing this adapter as the listener is what sends the SDK's completion to onInitialized
        // below. Only the success callback is overridden in this class.
        BigoAdSdk.initialize(request.application, config, this)
    }

    override fun onInitialized() {
        // The request passed to initAds is not kept here, so the callback looks it up again
        // through getInitRequest.
        getInitRequest().handleInitSuccess()
    }

    /******************************************************************/
    /**************************** Bidding *****************************/
    /******************************************************************/

    override fun fetchAdBid(request: AdLoadRequest): BindableRequest? {
        // Any format other than native falls back to the base class, so only native units get a
        // BIGO loader as their bid.
        if (request.format != AdFormat.NATIVE) return super.fetchAdBid(request)
        return BigoNativeLoader(request)
    }

    /******************************************************************/
    /***************************** Load native ************************/
    /******************************************************************/

    override fun loadAd(request: NativeAdRequest): BindableRequest {
        // The loader starts the load as it is made; a bid payload is loaded as the bid.
        return BigoNativeLoader(request as AdLoadRequest)
    }
}
