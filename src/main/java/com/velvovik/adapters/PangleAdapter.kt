/*
 * Starts Pangle by app id, with the adapter itself as the init callback. The adapter also supplies
 * bidding tokens and loads every format. Each loadAd builds the matching Pangle request via
 * prepare, which applies user data and any bid payload, then calls the format's static loadAd with
 * a listener chosen by select. fetchAdBid reuses those same loads by casting the request to its
 * format's type. All loads return null, so results only reach the request through the listener or
 * the PangleAdLoader.
 */
package com.velvovik.adapters

import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.adapters.pangle.PangleAdLoader
import com.velvovik.adapters.pangle.PangleBidCallback
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BiddingRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.MediationAppOpenAdRequest
import com.velvovik.mediation.core.MediationBannerAdRequest
import com.velvovik.mediation.core.MediationInterstitialAdRequest
import com.velvovik.mediation.core.MediationNativeAdRequest
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.MediationRewardedAdRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.mediation.core.payload
import com.velvovik.mediation.core.unitId
import com.velvovik.sdk.AdFormat
import mediation.helper.applyPangleUserData
import mediation.helper.getBannerSize
import mediation.helper.toAdError
import pangle.mediation.PangleAppOpenLoadListener
import pangle.mediation.PangleBannerLoadListener
import pangle.mediation.PangleInterstitialLoadListener
import pangle.mediation.PangleNativeLoadListener
import pangle.mediation.PangleRewardedLoadListener

/**
 * A plain load reports to the request through the Pangle load listener of its format (mode 1,
 * the request as target). A load that carries a bid response, and a client-side bid, go through a
 * PangleAdLoader instead, which prices the ad. The adapter is its own init callback, so success
 * and fail resolve the request from getInitRequest().
 */
class PangleAdapter : RtbMediationAdapter(), PAGSdk.PAGInitCallback {

    override fun getSDKVersion(): String = PAGSdk.getSDKVersion()

    // The version the mediation extra info (MediationUtils.getMediationExt) reports to Pangle.
    override fun getAdapterVersion(): String = "5.10.0.0"

    /**
     * The state comes from Pangle, so nothing is stored in this class.
     */
    override fun isInitialized(): Boolean = PAGSdk.isInitSuccess()

    override fun initAds(request: InitRequest) {
        // Without an app id getAppId fails the init with code 10.
        val appId = request.getAppId() ?: return
        // This adapter is the PAGInitCallback, so the result arrives in success or fail below.
        PAGSdk.init(request.application, PAGConfig.Builder().appId(appId).build(), this)
    }

    override fun success() {
        getInitRequest().handleInitSuccess()
    }

    /**
     * Pangle's code and message are turned into the AdError that fails the stored init request.
     */
    override fun fail(code: Int, message: String?) {
        getInitRequest().fail(code.toAdError(message))
    }

    override fun collectSignals(request: MediationQueryRequest) {
        // The bidding token is fetched asynchronously; PangleBidCallback answers the query request
        // once Pangle delivers it.
        PAGSdk.getBiddingToken(AppServices.context, PangleBidCallback(request, 0))
    }

    /**
     * The request's format chooses the typed overload. For example, NATIVE goes to the
     * MediationNativeAdRequest load. Banner and any other format go to the banner load, and each
     * cast has to hold for that format.
     */
    override fun fetchAdBid(request: AdLoadRequest): BindableRequest? = when (request.format) {
        AdFormat.INTERSTITIAL -> loadAd(request as MediationInterstitialAdRequest)
        AdFormat.REWARDED -> loadAd(request as MediationRewardedAdRequest)
        AdFormat.APP_OPEN -> loadAd(request as MediationAppOpenAdRequest)
        AdFormat.NATIVE -> loadAd(request as MediationNativeAdRequest)
        else -> loadAd(request as MediationBannerAdRequest)
    }

    override fun loadAd(request: BannerRequest): BindableRequest? {
        // The plain listener reports to its target, so the request is set on it before the load
        // starts.
        val listener = PangleBannerLoadListener().also { it.target = request }
        val pagRequest = prepare(PAGBannerRequest(getBannerSize(request)), request)
        // select may swap the plain listener for a PangleAdLoader, in which case the listener
        // built above is not passed to Pangle.
        PAGBannerAd.loadAd(request.unitId, pagRequest, select(request, listener))
        // Null is returned because the outcome reaches the request through the listener instead.
        return null
    }

    override fun loadAd(request: MediationInterstitialAdRequest): BindableRequest? {
        val listener = PangleInterstitialLoadListener().also { it.target = request }
        val pagRequest = prepare(PAGInterstitialRequest(), request)
        PAGInterstitialAd.loadAd(request.unitId, pagRequest, select(request, listener))
        return null
    }

    override fun loadAd(request: MediationRewardedAdRequest): BindableRequest? {
        val listener = PangleRewardedLoadListener().also { it.target = request }
        val pagRequest = prepare(PAGRewardedRequest(), request)
        PAGRewardedAd.loadAd(request.unitId, pagRequest, select(request, listener))
        return null
    }

    override fun loadAd(request: MediationAppOpenAdRequest): BindableRequest? {
        val listener = PangleAppOpenLoadListener().also { it.target = request }
        val pagRequest = prepare(PAGAppOpenRequest(), request)
        PAGAppOpenAd.loadAd(request.unitId, pagRequest, select(request, listener))
        return null
    }

    override fun loadAd(request: MediationNativeAdRequest): BindableRequest? {
        val listener = PangleNativeLoadListener().also { it.target = request }
        val pagRequest = prepare(PAGNativeRequest(), request)
        PAGNativeAd.loadAd(request.unitId, pagRequest, select(request, listener))
        return null
    }

    /** Passes the request's user data to Pangle; its bid response, if any, is the ad to render. */
    private fun <R : PAGRequest> prepare(pagRequest: R, request: AdContext): R {
        // User data is applied for every load, whether plain or bid.
        applyPangleUserData(request)
        // When there is a bid payload, it becomes the request's ad string, so Pangle renders that
        // bid instead of running a fresh load.
        request.payload?.let { pagRequest.setAdString(it) }
        return pagRequest
    }

    /** A bid response or a client-side bid goes to a PangleAdLoader; else the plain listener. */
    private fun <T> select(request: AdContext, plain: PAGLoadListener<T>): PAGLoadListener<in T> {
        // A payload or a BiddingRequest routes the load to a PangleAdLoader, which prices the ad;
        // a plain load with no payload keeps the format listener.
        if (request.payload != null || request is BiddingRequest) {
            // The anonymous subclass is needed to create an instance of PangleAdLoader, and it
            // adds no behaviour of its own.
            return object : PangleAdLoader(request) {}
        }
        return plain
    }
}
