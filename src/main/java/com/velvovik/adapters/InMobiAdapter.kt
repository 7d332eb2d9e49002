/*
 * Starts InMobi with an account id and GDPR flags, then turns each load into an InMobi object for
 * the unit's numeric placement id. Init completes through onInitializationComplete, which resolves
 * the stored init request. Every load first parses the unit id through placementId, which fails
 * the request and yields null on bad input. Banner, interstitial and rewarded then go to wrapper
 * classes, while native is loaded here with an InMobiNativeEventListener that also serves as the
 * returned bindable.
 */
package com.velvovik.adapters

import com.velvovik.adapters.inmobi.InMobiAdWrapper
import com.velvovik.adapters.inmobi.InMobiBannerAd
import com.velvovik.adapters.inmobi.InMobiNativeEventListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.core.AdContext
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.NativeAdRequest
import com.cleversolutions.ads.AdError
import com.inmobi.ads.InMobiNative
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import org.json.JSONObject

/**
 * The adapter is its own init listener, so onInitializationComplete resolves the request from
 * getInitRequest(). Units name an InMobi placement id (a number) as their unit id.
 */
class InMobiAdapter : MediationAdapter(), SdkInitializationListener {

    override fun getAdapterVersion(): String = "10.8.3.0"

    override fun getSDKVersion(): String = InMobiSdk.getVersion()

    /**
     * The state comes from InMobi itself, so no flag is kept in this class.
     */
    override fun isInitialized(): Boolean = InMobiSdk.isSDKInitialized()

    override fun initAds(request: InitRequest) {
        // The account id comes from the "AccountID" setting; without one init fails with code 10.
        val accountId = request.getAppId() ?: return
        // The GDPR flags go with init, as InMobi reads them only there.
        val consent = JSONObject()
        // With no consent value, an empty JSON object goes to init. With one, for example true,
        // the object holds gdpr_consent_available=true and gdpr="1".
        AppServices.getPrivacyConsent().consent?.let {
            consent.put("gdpr_consent_available", it)
            consent.put("gdpr", "1")
        }
        // This adapter is the listener, so the outcome reaches onInitializationComplete below.
        InMobiSdk.init(request.application, accountId, consent, this)
    }

    override fun onInitializationComplete(error: Error?) {
        // A null error means success; any error fails init with code 0 and the error's message.
        if (error == null) getInitRequest().handleInitSuccess()
        else getInitRequest().fail(AdError(0, error.message))
    }

    /** The unit id as InMobi's placement id, null (and the request failed) when it is not a number. */
    private fun placementId(request: AdContext): Long? {
        // For example, "1431977751489005" parses to a Long. Text such as "abc", an empty id, or a
        // number beyond Long's range gives null.
        val placementId = (request as AdLoadRequest).unitId.toLongOrNull()
        // The request is failed here, so callers just return null without reporting again.
        if (placementId == null) request.fail(AdError(10, "Invalid Placement id"))
        return placementId
    }

    /******************************************************************/
    /*************************** Load banner **************************/
    /******************************************************************/

    override fun loadAd(request: BannerRequest): BindableRequest? {
        val placementId = placementId(request) ?: return null
        return InMobiBannerAd(request, placementId)
    }

    /******************************************************************/
    /******************** Load interstitial and reward ****************/
    /******************************************************************/

    override fun loadAd(request: MediationAdCallback2): BindableRequest? {
        // Interstitial and rewarded both build the same wrapper from the request and placement id.
        val placementId = placementId(request) ?: return null
        return InMobiAdWrapper(request, placementId)
    }

    override fun loadAd(request: LoadFailureListener): BindableRequest? {
        // A rewarded ad is an InMobiInterstitial too; its listener reports the unlocked reward.
        val placementId = placementId(request) ?: return null
        return InMobiAdWrapper(request, placementId)
    }

    /******************************************************************/
    /***************************** Load native ************************/
    /******************************************************************/

    override fun loadAd(request: NativeAdRequest): BindableRequest? {
        val placementId = placementId(request) ?: return null
        // The listener is the bindable returned to the core, not the InMobiNative object.
        val listener = InMobiNativeEventListener()
        // The request is set before the load so the first result reaches it.
        listener.request = request
        // The InMobiNative instance is not kept by this method; the listener it reports to is what
        // outlives the call.
        InMobiNative(AppServices.application, placementId, listener).load()
        return listener
    }
}
