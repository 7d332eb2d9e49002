/*
 * Adapts the Talmevex SDK to the mediation layer through RtbMediationAdapter. initAds may refuse
 * to start; otherwise it applies consent and calls Talmevex.initialize with this adapter as the
 * InitListener, whose callbacks settle the request from getInitRequest. fetchAdBid routes a bid
 * request by format to one of three loadAd overloads. Each overload creates an AdLoadListener,
 * gives it to a Talmevex loader as the load callback, starts the load and returns that listener.
 */
package com.velvovik.adapters

import com.velvovik.adapters.inmobi.AdLoadListener
import com.velvovik.internal.services.AppServices
import com.velvovik.adapters.exchange.nativead.PrivacyConsent
import com.velvovik.mediation.ConsentProvider
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.RtbMediationAdapter
import com.velvovik.mediation.core.sizeIndex
import com.velvovik.mediation.core.unitId
import com.cleversolutions.ads.AdError
import com.talmevex.adsdk.Talmevex
import com.talmevex.adsdk.api.banner.BannerAdLoad
import com.talmevex.adsdk.api.banner.BannerAdLoader
import com.talmevex.adsdk.api.interstitial.InstlAdLoad
import com.talmevex.adsdk.api.interstitial.InstlAdLoader
import com.talmevex.adsdk.api.reward.RwdAdLoad
import com.talmevex.adsdk.api.reward.RwdAdLoader
import org.json.JSONException

class TalmevexAdapter : RtbMediationAdapter(), Talmevex.InitListener {

    override fun getSDKVersion(): String = Talmevex.getSDKVersionName()

    override fun getAdapterVersion(): String = "1.2.0.3"

    override fun getActivityClass(): Class<*>
        = com.talmevex.adsdk.api.AdActivity::class.java

    override fun isInitialized(): Boolean = Talmevex.isInitialized()

    override fun initAds(request: InitRequest) {
        // A null appId returns at once, without failing the request or touching the SDK.
        val appId = request.appId ?: return
        val userPrivacy = AppServices.getPrivacyConsent()
        // Only an explicit true stops here, failing with code 2 before any SDK call; false or null
        // go on to initialization.
        if (userPrivacy.ccpaConsent == true) {
            request.fail(AdError(2, "Blocked under COPPA restrictions"))
            return
        }
        val config = com.talmevex.adsdk.api.InitConfig.Builder()
            .setAppId(appId)
            .build()
        // Consent is pushed before Talmevex.initialize; onUserPrivacyChanged takes its context
        // from getInitRequest().application.
        onUserPrivacyChanged(userPrivacy)
        Talmevex.initialize(request.application, config, this)
    }

    /**
     * A null consent value leaves its flag unset, and a provider that is not a PrivacyConsent
     * throws ClassCastException on the cast.
     */
    override fun onUserPrivacyChanged(privacy: ConsentProvider) {
        val context = getInitRequest().application
        privacy as PrivacyConsent
        privacy.consent?.let {
            Talmevex.setGDPRFlag(context, it)
        }
        privacy.childConsent?.let {
            Talmevex.setCCPAFlag(context, !it) // DoNotSell AKA CCPA
        }
    }

    override fun onInitSuccess() {
        getInitRequest().handleInitSuccess()
    }

    /**
     * Both values go into the message: "timeout" with code 5 gives "timeout (MX Code 5)", and a
     * null message prints as "null (MX Code 5)".
     */
    override fun onInitFail(code: Int, message: String?) {
        getInitRequest().fail(
            AdError("$message (MX Code $code)")
        )
    }

    /******************************************************************/
    /**************************** Bidding *****************************/
    /******************************************************************/

    override fun supportBidding(): Int = 1063

    @Throws(JSONException::class)
    override fun fetchAdBid(request: MediationRequest): BindableRequest? {
        // Every banner format goes to the banner overload whatever its id. Otherwise id 1 goes to
        // the MediationAdCallback2 overload and id 2 to the LoadFailureListener overload. Any
        // other id is passed to the base class and null is returned.
        if (request.format.isBanner) return loadAd(request as BannerRequest)
        return when (request.format.id) {
            1 -> loadAd(request as MediationAdCallback2)
            2 -> loadAd(request as LoadFailureListener)
            else -> {
                super.fetchAdBid(request)
                null
            }
        }
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    @Throws(JSONException::class)
    override fun loadAd(request: BannerRequest): BindableRequest? {
        // Requests with sizeIndex 3 are left to the base class and get null instead of a listener.
        if (request.sizeIndex == 3) {
            super.loadAd(request)
            return null
        }

        // The listener is created first because it is both the loader's callback and the
        // BindableRequest returned.
        val loadListener = AdLoadListener(request)
        val adBaseRequest = BannerAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        val bannerLoader = BannerAdLoader.Builder()
            .withAdLoadCallback(loadListener)
            .build()
        // The load starts before the listener is returned, and the placement id is the request's
        // unitId.
        bannerLoader.loadAd(adBaseRequest)
        return loadListener
    }

    /******************************************************************/
    /*********************** Load interstitial ************************/
    /******************************************************************/

    override fun loadAd(request: MediationAdCallback2): BindableRequest {
        // Follows the banner path with the interstitial builders, with one AdLoadListener as both
        // callback and return value.
        val loadListener = AdLoadListener(request)
        val adBaseRequest = InstlAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        val interstitialLoader = InstlAdLoader.Builder()
            .withAdLoadCallback(loadListener)
            .build()
        interstitialLoader.loadAd(adBaseRequest)
        return loadListener
    }

    /******************************************************************/
    /**************************** Load reward *************************/
    /******************************************************************/

    override fun loadAd(request: LoadFailureListener): BindableRequest {
        // Rewarded loading mirrors the interstitial path using the RwdAdLoad and RwdAdLoader
        // builders.
        val loadListener = AdLoadListener(request)
        val adBaseRequest = RwdAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        val rewardedLoader = RwdAdLoader.Builder()
            .withAdLoadCallback(loadListener)
            .build()
        rewardedLoader.loadAd(adBaseRequest)
        return loadListener
    }
}
