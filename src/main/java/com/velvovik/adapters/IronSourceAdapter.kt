/*
 * Initializes LevelPlay with the app key and keeps its own initialized flag, because isInitialized
 * is answered from that flag. Success sets the flag before resolving the stored init request,
 * while failure leaves it false. Banner loads register the request with LevelPlayRequestRegistry,
 * build a LevelPlayBannerAdView for the unit id, and wire it to a LevelPlayBannerAdapter that is
 * returned as the bindable. Interstitial and rewarded loads are handed to their LevelPlay wrapper
 * classes.
 */
package com.velvovik.adapters

import com.velvovik.adapters.ironsource.LevelPlayBannerAdapter
import com.velvovik.adapters.ironsource.LevelPlayInterstitialAdapter
import com.velvovik.adapters.ironsource.LevelPlayRewardedAdapter
import com.velvovik.adapters.ironsource.core.LevelPlayRequestRegistry
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.cleversolutions.ads.AdError
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.banner.LevelPlayBannerAdView

/**
 * Loads through LevelPlay: the unit ids are LevelPlay ad unit ids. The adapter is its own init
 * listener, so the callbacks below resolve the request from getInitRequest().
 */
class IronSourceAdapter : MediationAdapter(), LevelPlayInitListener {

    @Volatile
    private var initialized = false

    override fun getSDKVersion(): String = "8.5.0"

    override fun getAdapterVersion(): String = "8.5.0.0"

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitRequest) {
        // The app key comes from the "appid" setting; without one the request has failed.
        val appKey = request.getAppId() ?: return
        // The result arrives later through onInitSuccess or onInitFailed.
        LevelPlay.init(AppServices.getApplication(), LevelPlayInitRequest.Builder(appKey).build(), this)
    }

    /**
     * The configuration LevelPlay returns is not read here.
     */
    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        // Set first: handleInitSuccess fails an adapter that is still not initialized.
        initialized = true
        getInitRequest().handleInitSuccess()
    }

    /**
     * initialized stays false, so isInitialized keeps reporting false after a failed init.
     */
    override fun onInitFailed(error: LevelPlayInitError) {
        // The failure carries code 0 and LevelPlay's error message.
        getInitRequest().fail(AdError(0, error.errorMessage))
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    override fun loadAd(request: BannerRequest): BindableRequest {
        // As the full-screen adapters do, a Core request registers its bridge before the load.
        LevelPlayRequestRegistry.handleRequest(request)
        // The adapter object is both the view's banner listener and the bindable the core
        // receives.
        val adapter = LevelPlayBannerAdapter()
        // Both are assigned before the load, so its callbacks find them.
        adapter.request = request
        // The view is built with the application context and the request's unit id, which is the
        // LevelPlay ad unit id.
        adapter.bannerView = LevelPlayBannerAdView(
            AppServices.getApplication(), (request as AdLoadRequest).unitId
        ).apply {
            // Size type 1 maps to large, 2 to the medium rectangle, anything else to the banner.
            setAdSize(when ((request as BannerAdContent).sizeIndex) {
                // Worked example: sizeIndex 1 gives LARGE, 2 gives MEDIUM_RECTANGLE, and 0 or any
                // other value gives BANNER.
                1 -> LevelPlayAdSize.LARGE
                2 -> LevelPlayAdSize.MEDIUM_RECTANGLE
                else -> LevelPlayAdSize.BANNER
            })
            // Layout params come from the request, so the view fits the slot the request
            // describes.
            layoutParams = request.createLayoutParams()
            // The listener is set before loadAd, so no callback of this load can be missed.
            setBannerListener(adapter)
            loadAd()
        }
        return adapter
    }

    /******************************************************************/
    /*********************** Load interstitial ************************/
    /******************************************************************/

    // Construction registers the request and starts the load.
    override fun loadAd(request: MediationAdCallback2): BindableRequest =
        LevelPlayInterstitialAdapter(request)

    /******************************************************************/
    /**************************** Load reward *************************/
    /******************************************************************/

    override fun loadAd(request: LoadFailureListener): BindableRequest =
        LevelPlayRewardedAdapter(request)
}
