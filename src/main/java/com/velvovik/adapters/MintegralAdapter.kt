/*
 * Starts Mintegral with an app id and app key, then loads every format with the unit id and a
 * placement id read from the settings key for that format. A request that carries a bid payload
 * loads that bid through the format's bid API, and otherwise the unit loads normally. Most loads
 * build an ad object, assign its request and handler before calling load, and return that object.
 * Client-side bids run through MintegralBidAd, and native loads are deferred to the main thread.
 */
package com.velvovik.adapters

import com.velvovik.adapters.mintegral.MintegralBannerAd
import com.velvovik.adapters.mintegral.MintegralBidAd
import com.velvovik.adapters.mintegral.MintegralFullScreenAd
import com.velvovik.adapters.mintegral.MintegralNativeLoader
import com.velvovik.adapters.mintegral.MintegralSplashAd
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.AppOpenLoadListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.LoadSuccessListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.sdk.base.MainThreadRunner
import com.cleversolutions.ads.AdError
import com.mbridge.msdk.MBConfiguration
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import helpers.toAdError

/**
 * The adapter is its own init listener. Every load takes the unit id and the placement id set for
 * the format ("banner_placement", "inter_placement", ...); a bid payload loads that bid, otherwise
 * the unit loads without one. A client-side bid goes through MintegralBidAd.
 */
class MintegralAdapter : RtbMediationAdapter(), SDKInitStatusListener {

    /** Mintegral tells no state of its own; set once init has succeeded. */
    @Volatile
    private var initialized = false

    /**
     * The adapter version is a fixed string, while the SDK version is read from MBConfiguration.
     */
    override fun getAdapterVersion(): String = "16.9.71.0"

    override fun getSDKVersion(): String = MBConfiguration.SDK_VERSION

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitRequest) {
        // The app id ("appid") and app key ("appkey") come from the settings; either missing
        // fails init with code 10.
        val appId = request.getAppId() ?: return
        // An empty app key counts as missing, just like a null one.
        val appKey = request.getString("appkey")
        if (appKey.isNullOrEmpty()) {
            request.fail(AdError(10, "App key not configured"))
            return
        }
        // Both ids go into the configuration map, and this adapter is the status listener for the
        // result.
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), request.application, this)
    }

    /**
     * Set before resolving, so isInitialized already reads true when success is handled.
     */
    override fun onInitSuccess() {
        initialized = true
        getInitRequest().handleInitSuccess()
    }

    /**
     * errorMsg may be null and is passed as is to toAdError.
     */
    override fun onInitFail(errorMsg: String?) {
        getInitRequest().fail(errorMsg.toAdError())
    }

    /**
     * The cast assumes every load request here is an AdLoadRequest.
     */
    private fun placementId(request: AdContext): String {
        request as AdLoadRequest
        // The key is the format's keyName plus "_placement". For a format whose keyName is
        // "banner" this is "banner_placement"; a missing setting gives "".
        return request.getString(request.format.keyName + "_placement") ?: ""
    }

    override fun fetchAdBid(request: AdLoadRequest): BindableRequest? {
        // The same placement id goes both into the bid params and to the bid ad.
        val placementId = placementId(request)
        // The bid starts as the bid ad is made; the ad answers the request itself when it comes.
        MintegralBidAd(request, CommonBidRequestParams(placementId, request.unitId), placementId)
        // Returning null means the core gets no bindable from this call; only the MintegralBidAd
        // reports back to the request.
        return null
    }

    override fun loadAd(request: BannerRequest): BindableRequest {
        // The banner is loaded at the request's exact width and height through the developer-set
        // size type.
        val size = (request as BannerAdContent).adSize
        val ad = MintegralBannerAd()
        val view = MBBannerView(AppServices.application)
        view.init(BannerSize(BannerSize.DEV_SET_TYPE, size.width, size.height), placementId(request), request.unitId)
        view.setBannerAdListener(ad)
        // The request and view are stored on the ad object, which is the view's listener, before
        // any load starts.
        ad.loadRequest = request
        ad.bannerView = view
        // A non-null payload is loaded as a bid; with no payload, a plain load() runs.
        request.payload?.let { view.loadFromBid(it) } ?: view.load()
        return ad
    }

    override fun loadAd(request: MediationAdCallback2): BindableRequest = loadScreen(request, 0)

    override fun loadAd(request: LoadFailureListener): BindableRequest = loadScreen(request, 1)

    /** adType 0 loads an interstitial, 1 a rewarded video (MintegralFullScreenAd's types). */
    private fun loadScreen(request: LoadSuccessListener, adType: Int): BindableRequest {
        // adType 0 is an interstitial and 1 is rewarded, matching the two loadAd overloads above.
        val ad = MintegralFullScreenAd(adType)
        ad.loadCallback = request
        val context = AppServices.application
        val placementId = placementId(request)
        val unitId = (request as AdLoadRequest).unitId
        // The token decides between the bid and non-bid handler for each type.
        val token = request.payload
        // Worked example: adType 1 with a token skips the two interstitial branches and uses
        // MBBidRewardVideoHandler.loadFromBid.
        if (adType == 0 && token != null) {
            val handler = MBBidNewInterstitialHandler(context, placementId, unitId)
            // Only one of bidHandler and nonBidHandler is set per load, depending on whether a
            // token was present.
            ad.bidHandler = handler
            handler.setInterstitialVideoListener(ad)
            handler.loadFromBid(token)
        } else if (adType == 0) {
            val handler = MBNewInterstitialHandler(context, placementId, unitId)
            ad.nonBidHandler = handler
            handler.setInterstitialVideoListener(ad)
            handler.load()
        } else if (token != null) {
            val handler = MBBidRewardVideoHandler(context, placementId, unitId)
            ad.bidHandler = handler
            handler.setRewardVideoListener(ad)
            handler.loadFromBid(token)
        } else {
            val handler = MBRewardVideoHandler(context, placementId, unitId)
            ad.nonBidHandler = handler
            handler.setRewardVideoListener(ad)
            handler.load()
        }
        return ad
    }

    override fun loadAd(request: AppOpenLoadListener): BindableRequest {
        // The splash handler takes the placement id from the "_placement" setting and the unit id.
        val handler = MBSplashHandler(placementId(request), (request as AdLoadRequest).unitId)
        val ad = MintegralSplashAd()
        ad.loadCallback = request
        ad.splashHandler = handler
        // The splash ad checks and shows with the bid token it was loaded with (null: none).
        ad.placementId = request.payload
        handler.setSplashLoadListener(ad)
        // As with banners, a payload preloads by token and its absence triggers a plain preLoad.
        request.payload?.let { handler.preLoadByToken(it) } ?: handler.preLoad()
        return ad
    }

    override fun loadAd(request: NativeAdRequest): BindableRequest {
        // The loader makes its bid or non-bid handler and loads when run on the main thread.
        val loader = MintegralNativeLoader()
        loader.loadRequest = request
        MainThreadRunner.runInMain(loader)
        // The loader is returned at once, even though loading only begins when the main thread
        // runs it.
        return loader
    }
}
