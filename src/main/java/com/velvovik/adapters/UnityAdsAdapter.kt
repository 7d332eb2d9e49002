/*
 * Connects the Unity Ads SDK to the mediation layer. initAds starts the SDK with the application,
 * the game id and the test-mode flag, and the SDK reports back to this same object. The failure
 * callback maps the SDK's error kind to an AdError code. Each load overload only builds and
 * returns an unloaded UnityBanner or UnityInterstitial, and none of them reads its request here.
 */
package com.velvovik.adapters

import com.velvovik.adapters.unity.UnityBanner
import com.velvovik.adapters.unity.UnityInterstitial
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.cleversolutions.ads.AdError
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

/**
 * The adapter is its own init listener, so the callbacks below resolve the request from
 * getInitRequest().
 */
class UnityAdsAdapter : MediationAdapter(), IUnityAdsInitializationListener {

    /**
     * Both versions are fixed strings that are never read from the SDK at runtime, so they must be
     * kept in step with the bundled SDK by hand.
     */
    override fun getSDKVersion(): String = "4.12.2"

    override fun getAdapterVersion(): String = "4.12.2.0"

    /**
     * No flag is kept here, so the SDK's own global state is the answer.
     */
    override fun isInitialized(): Boolean = UnityAds.isInitialized()

    override fun initAds(request: InitRequest) {
        // The game id comes from the "GameID" setting; without one the request has failed.
        val gameId = request.getAppId() ?: return
        // The result arrives later through the listener; test ads follow the SDK's test mode.
        UnityAds.initialize(AppServices.getApplication(), gameId, AppServices.isTestMode(), this)
    }

    override fun onInitializationComplete() {
        getInitRequest().handleInitSuccess()
    }

    /**
     * Any error other than INVALID_ARGUMENT maps to code 0, and so does a null error. For example,
     * an INVALID_ARGUMENT error with message m fails the request with AdError(10, m).
     */
    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError?,
        message: String?,
    ) {
        // An invalid game id is a configuration error (code 10), which is not retried.
        getInitRequest().fail(
            if (error == UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT) AdError(10, message)
            else AdError(0, message)
        )
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    // The banner view is built and loaded by UnityBanner.load on the UI thread.
    override fun loadAd(request: BannerRequest): BindableRequest = UnityBanner()

    /******************************************************************/
    /******************** Load interstitial and reward ****************/
    /******************************************************************/

    // One full-screen ad serves both formats; it loads in UnityInterstitial.load on the UI thread.
    override fun loadAd(request: MediationAdCallback2): BindableRequest = UnityInterstitial()

    /**
     * The other full-screen overload returns the same class, also without reading its request.
     */
    override fun loadAd(request: LoadFailureListener): BindableRequest = UnityInterstitial()
}
