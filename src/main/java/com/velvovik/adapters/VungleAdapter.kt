/*
 * Connects the Vungle SDK to the mediation layer. initAds starts the SDK with the application and
 * the app id, and the SDK reports back to this same object, which settles the pending request as a
 * success or as a converted VungleError. collectSignals fetches a bidding token for a query
 * through VungleBidTokenCallback. Interstitial and rewarded loads share VungleFullscreenAd. Only
 * the native load wires up the SDK ad and starts loading it before returning its loader.
 */
package com.velvovik.adapters

import com.velvovik.adapters.vungle.VungleBannerAdapter
import com.velvovik.adapters.vungle.VungleBidTokenCallback
import com.velvovik.adapters.vungle.VungleFullscreenAd
import com.velvovik.adapters.vungle.VungleNativeLoader
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.vungle.ads.InitializationListener
import com.vungle.ads.NativeAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import util.asAdError

/**
 * The adapter is its own init listener, so onSuccess and onError below resolve the request from
 * getInitRequest().
 */
class VungleAdapter : MediationAdapter(), InitializationListener {

    /**
     * Both versions are fixed strings that are never read from the SDK at runtime.
     */
    override fun getSDKVersion(): String = "7.4.3"

    override fun getAdapterVersion(): String = "7.4.3.0"

    /**
     * No flag is kept here, so the SDK's own state is returned.
     */
    override fun isInitialized(): Boolean = VungleAds.isInitialized()

    override fun initAds(request: InitRequest) {
        // The app id comes from the "ApplicationID" setting; without one the request has failed.
        val appId = request.getAppId() ?: return
        // The result arrives later through onSuccess or onError.
        VungleAds.init(AppServices.getApplication(), appId, this)
    }

    override fun onSuccess() {
        getInitRequest().handleInitSuccess()
    }

    override fun onError(vungleError: VungleError) {
        // asAdError turns the Vungle error into the mediation AdError that the request fails with.
        getInitRequest().fail(vungleError.asAdError())
    }

    /******************************************************************/
    /**************************** Bidding *****************************/
    /******************************************************************/

    // Banner, interstitial, rewarded, native, medium rectangle and inline banner.
    override fun supportBidding(): Int = 119

    override fun collectSignals(request: MediationQueryRequest) {
        // The token arrives later through the callback, which holds the query request so that the
        // result is routed back to it.
        VungleAds.getBiddingToken(AppServices.getApplication(), VungleBidTokenCallback(request))
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    // The banner view is built and loaded by VungleBannerAdapter.load on the UI thread.
    override fun loadAd(request: BannerRequest): BindableRequest = VungleBannerAdapter()

    /******************************************************************/
    /*********************** Load interstitial ************************/
    /******************************************************************/

    // The secondary constructor builds the interstitial; loading starts in init.
    override fun loadAd(request: MediationAdCallback2): BindableRequest = VungleFullscreenAd(request)

    /******************************************************************/
    /**************************** Load reward *************************/
    /******************************************************************/

    override fun loadAd(request: LoadFailureListener): BindableRequest = VungleFullscreenAd(
        RewardedAd(AppServices.getApplication(), (request as AdLoadRequest).unitId), request
    )

    /******************************************************************/
    /***************************** Load native ************************/
    /******************************************************************/

    override fun loadAd(request: NativeAdRequest): BindableRequest {
        // Unlike the other formats, the native ad is built and its load started here, before the
        // loader is handed back.
        val loader = VungleNativeLoader()
        // The request must be an AdLoadRequest, whose unitId names the ad to load. Any other
        // request type makes this cast throw ClassCastException.
        val nativeAd = NativeAd(AppServices.getApplication(), (request as AdLoadRequest).unitId)
        // The request and ad are attached to the loader before load, so its callbacks find them.
        loader.loadCallback = request
        loader.nativeAd = nativeAd
        // The listener is set before load is called, so no callback of this load can arrive before
        // the loader is listening.
        nativeAd.adListener = loader
        // The request's payload is passed straight to the SDK's load.
        nativeAd.load(request.payload)
        // The loader is returned without waiting, and the outcome reaches the request through the
        // loader acting as the ad's listener.
        return loader
    }
}
