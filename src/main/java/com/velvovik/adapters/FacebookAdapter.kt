/*
 * Starts Audience Network and maps each ad format to its Facebook wrapper. initAds builds init
 * settings with this adapter as the init listener, so the outcome arrives later in onInitialized.
 * That callback resolves the stored init request either way. Banner loads pick an Audience Network
 * AdSize from the request's size index, while interstitial, rewarded and native loads hand the
 * request directly to their wrapper classes.
 */
package com.velvovik.adapters

import com.velvovik.adapters.facebook.FacebookBannerAd
import com.velvovik.adapters.facebook.FacebookInterstitialAd
import com.velvovik.adapters.facebook.FacebookNativeAd
import com.velvovik.adapters.facebook.FacebookRewardedVideoAd
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.NativeAdRequest
import com.cleversolutions.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkAds

/**
 * The adapter is its own init listener, so onInitialized below resolves the request from
 * getInitRequest(). Audience Network needs no app id.
 */
class FacebookAdapter : MediationAdapter(), AudienceNetworkAds.InitListener {

    override fun getSDKVersion(): String = "6.18.0"

    override fun getAdapterVersion(): String = "6.18.0.0"

    /**
     * The state is read from Audience Network for the application held by AppServices, not from
     * any init request.
     */
    override fun isInitialized(): Boolean =
        AudienceNetworkAds.isInitialized(AppServices.getApplication())

    /**
     * The request argument is not used here; the callback fetches it back with getInitRequest.
     */
    override fun initAds(request: InitRequest) {
        // The result arrives later through onInitialized.
        AudienceNetworkAds.buildInitSettings(AppServices.getApplication())
            .withInitListener(this)
            .initialize()
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        // A failed init becomes an AdError with code 0, carrying Audience Network's own message.
        if (result.isSuccess) {
            getInitRequest().handleInitSuccess()
        } else {
            // result.message may be absent; it is passed on as given.
            getInitRequest().fail(AdError(0, result.message))
        }
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    override fun loadAd(request: BannerRequest): BindableRequest {
        // Size type 1 maps to the 90 dp banner, 2 to the 250 dp rectangle, anything else to the
        // 50 dp banner.
        val fbSize = when ((request as BannerAdContent).sizeIndex) {
            // Worked example: sizeIndex 1 gives BANNER_HEIGHT_90, 2 gives RECTANGLE_HEIGHT_250,
            // and 0 or any other value gives BANNER_HEIGHT_50.
            1 -> AdSize.BANNER_HEIGHT_90
            2 -> AdSize.RECTANGLE_HEIGHT_250
            else -> AdSize.BANNER_HEIGHT_50
        }
        // The request is cast to BannerAdContent, so a banner request of another type would throw
        // a ClassCastException.
        return FacebookBannerAd(request, fbSize)
    }

    /******************************************************************/
    /*********************** Load interstitial ************************/
    /******************************************************************/

    override fun loadAd(request: MediationAdCallback2): BindableRequest = FacebookInterstitialAd(request)

    /******************************************************************/
    /**************************** Load reward *************************/
    /******************************************************************/

    override fun loadAd(request: LoadFailureListener): BindableRequest = FacebookRewardedVideoAd(request)

    /******************************************************************/
    /***************************** Load native ************************/
    /******************************************************************/

    override fun loadAd(request: NativeAdRequest): BindableRequest = FacebookNativeAd(request)
}
