/*
 * Connects the mediation layer to the MaticooAds SDK for initialization, bid tokens and banner,
 * full-screen and native loads. initAds checks the app key, applies consent and starts
 * MaticooAds.init with this adapter as the InitCallback, so onSuccess or onError later settle the
 * init request. Each loadAd overload returns the wrapper or listener that the SDK reports into as
 * the BindableRequest, and the shared localExtras go along with every SDK call.
 */
package com.velvovik.adapters

import com.velvovik.adapters.exchange.nativead.PrivacyConsent
import com.velvovik.adapters.maticoo.BannerAdWrapper
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.adapters.maticoo.FullScreenAd
import com.velvovik.adapters.maticoo.NativeLoadListener
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ConsentProvider
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.cleversolutions.ads.AdError
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.core.InitCallback
import com.maticoo.sdk.core.MaticooAds
import com.vallania.sdk.ads.nativead.NativeAdLoader
import com.vallania.sdk.ads.nativead.NativeAdOptions
import com.vallania.sdk.ads.nativead.VideoOptions
import com.vallania.sdk.base.common.VallaNiaAds
import com.vallania.sdk.flow.components.AdActivity
import com.vallania.sdk.flow.model.ComponentError
import errors.ErrorConverter
import org.json.JSONException

class MaticooAdapter : MediationAdapter(), InitCallback {

    /**
     * The init configuration, the banner and full-screen wrappers and the native ad options all
     * receive this one map, so every SDK request carries the same extras.
     */
    private val localExtras = mapOf("source" to "mediation.example")

    override fun getSDKVersion(): String = VallaNiaAds.getSDKVersion()

    override fun getAdapterVersion(): String = "2.0.6.0"
    override fun getMinSDKVersion(): String = "2.0.6.0"
    override fun getActivityClass(): Class<*> = AdActivity::class.java

    override fun isInitialized(): Boolean = VallaNiaAds.isSdkInitialized()

    override fun initAds(request: InitRequest) {
        // A null appId ends the call at once, with neither fail nor MaticooAds.init called.
        val appKey = request.appId ?: return
        // The key must be exactly 64 characters, so a 63- or 65-character key fails with code 10
        // before any SDK call.
        if (appKey.length != 64) {
            request.fail(AdError(10, "Invalid AppId"))
            return
        }
        // Consent flags are applied before MaticooAds.init, so the SDK starts with them already
        // set.
        onUserPrivacyChanged(AppServices.getPrivacyConsent())
        val config = InitConfiguration.Builder()
            .appKey(appKey)
            .logEnable(request.isInitAllowed())
            .localExtra(localExtras)
            .build()
        // Passing this as the callback routes the SDK's result to onSuccess or onError below.
        MaticooAds.init(AppServices.context, config, this)
    }

    /**
     * A null consent value leaves the matching SDK setting untouched, and only non-null values are
     * forwarded.
     */
    override fun onUserPrivacyChanged(privacy: ConsentProvider) {
        // Any ConsentProvider that is not a PrivacyConsent throws ClassCastException here.
        privacy as PrivacyConsent
        privacy.consent?.let {
            MaticooAds.setGDPRConsent(it)
        }
        privacy.childConsent?.let {
            MaticooAds.setDoNotSell(it)
        }
        privacy.ccpaConsent?.let {
            MaticooAds.setCoppa(getInitRequest().application, if (it) 1 else 0)
        }
    }

    /**
     * Completes the init request returned by getInitRequest; onError below fails that same request
     * with the SDK error converted by ErrorConverter.
     */
    override fun onSuccess() {
        getInitRequest().handleInitSuccess()
    }

    override fun onError(error: ComponentError) {
        getInitRequest().fail(ErrorConverter.toAdError(error))
    }

    /******************************************************************/
    /**************************** Bidding *****************************/
    /******************************************************************/

    override fun supportBidding(): Int = 1071

    /**
     * The unit id must parse as a Long: "12345" passes, while "abc" or an empty id fails with code
     * 10. A null bidding token is sent on as an empty string.
     */
    override fun collectSignals(request: MediationQueryRequest) {
        val adUnitId = (request as AdLoadRequest).unitId
        if (adUnitId.toLongOrNull() == null) {
            request.fail(AdError(10, "Invalid AdUnit id"))
            return
        }
        request.onSignalsCollected(
            VallaNiaAds.getBiddingToken(adUnitId, request.timeoutMillis) ?: ""
        )
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    @Throws(JSONException::class)
    override fun loadAd(request: BannerRequest): BindableRequest? {
        // Height is 0 when the request is not a BannerAdContent or has no adSize. Below 50 the
        // base class handles the request and null is returned, so a 32-high banner goes to super
        // while a 50-high one gets a BannerAdWrapper.
        return if (((request as? BannerAdContent)?.adSize?.height ?: 0) < 50) {
            super.loadAd(request)
            null
        } else BannerAdWrapper(request, localExtras)
    }

    /******************************************************************/
    /*********************** Load interstitial ************************/
    /******************************************************************/

    override fun loadAd(request: MediationAdCallback2): BindableRequest {
        // Interstitial and rewarded (below) both use FullScreenAd; only the overload picked by the
        // request type differs.
        return FullScreenAd(request, localExtras)
    }

    /******************************************************************/
    /**************************** Load reward *************************/
    /******************************************************************/

    override fun loadAd(request: LoadFailureListener): BindableRequest {
        return FullScreenAd(request, localExtras)
    }

    /******************************************************************/
    /***************************** Load native ************************/
    /******************************************************************/

    override fun loadAd(request: NativeAdRequest): BindableRequest {
        // The request is set as the listener's loadCallback before the loader is built, so native
        // load results reach it.
        val loadCallback = NativeLoadListener()
        loadCallback.loadCallback = request
        // Whether video starts muted follows the request's isMuted flag.
        val nativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted((request as AdLoadRequest).isMuted())
                    .build()
            )
            .setExtras(localExtras)
            .build()
        NativeAdLoader.Builder(request.unitId)
            .withNativeAdOptions(nativeAdOptions)
            .withAdListener(loadCallback)
            .build().apply {
                // If the request has a bid payload, the loader loads with that payload; otherwise
                // it calls loadAd() with no arguments.
                val payload = request.payload
                if (payload != null) loadAd(payload)
                else loadAd()
            }
        // The caller gets the same listener that was wired into the loader, so it binds to the
        // object that receives the native load events.
        return loadCallback
    }
}
