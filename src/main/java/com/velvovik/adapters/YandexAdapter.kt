/*
 * Connects the Yandex Mobile Ads SDK to the mediation layer. initAds first forwards the current
 * privacy consent and then starts the SDK with this object as the listener.
 * onInitializationCompleted raises the local flag before settling the pending request, so
 * isInitialized is already true when the request hears of success. Bid signals come from
 * BidderTokenLoader through a listener bound to the query. Every full-screen, app open and native
 * load returns a YangoAdLoadListener that differs only in the number passed to it.
 */
package com.velvovik.adapters

import com.velvovik.adapters.exchange.nativead.PrivacyConsent
import com.velvovik.adapters.yango.BidderTokenListener
import com.velvovik.adapters.yango.YangoAdLoadListener
import com.velvovik.adapters.yango.YangoBannerAdapter
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.ConsentProvider
import com.velvovik.mediation.core.AppOpenLoadListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BindableRequest
import com.velvovik.mediation.core.InitRequest
import com.velvovik.mediation.core.LoadFailureListener
import com.velvovik.mediation.core.MediationAdCallback2
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationQueryRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.yandex.mobile.ads.common.BidderTokenLoader
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds

/**
 * Yandex Mobile Ads (its adapters are in adapters/yango). The adapter is its own init listener, so
 * onInitializationCompleted resolves the request from getInitRequest(). Each load returns a
 * loader that the request starts on the UI thread (AdLoadable).
 */
class YandexAdapter : MediationAdapter(), InitializationListener {

    /** Yandex tells no state of its own; set once init has completed. */
    @Volatile
    private var initialized = false

    /**
     * The adapter version is fixed, while the SDK version below is read from the library at
     * runtime.
     */
    override fun getAdapterVersion(): String = "7.9.0.0"

    override fun getSDKVersion(): String = MobileAds.getLibraryVersion()

    /**
     * The flag is never reset in this class, so once the first init completes it stays true.
     */
    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: InitRequest) {
        // Yandex needs no app id. Privacy is pushed before init so the SDK starts with it.
        onUserPrivacyChanged(AppServices.getPrivacyConsent())
        // Init uses the request's application, whereas collectSignals goes through AppServices.
        MobileAds.initialize(request.application, this)
    }

    override fun onInitializationCompleted() {
        // Volatile makes the write visible to threads that call isInitialized later. It is set
        // before the request is told, so success handling already sees true.
        initialized = true
        getInitRequest().handleInitSuccess()
    }

    /**
     * The provider must be a PrivacyConsent, because any other ConsentProvider makes this cast
     * throw ClassCastException.
     */
    override fun onUserPrivacyChanged(privacy: ConsentProvider) {
        // A null consent sends nothing.
        (privacy as PrivacyConsent).consent?.let {
            MobileAds.setUserConsent(it)
        }
    }

    /******************************************************************/
    /**************************** Bidding *****************************/
    /******************************************************************/

    /** Banner, interstitial, rewarded, app open and native: the AdFormat bits 0 to 4. */
    override fun supportBidding(): Int = 31

    override fun collectSignals(request: MediationQueryRequest) {
        // The token arrives through BidderTokenListener, which wraps this query request so that
        // the result is routed back to it.
        BidderTokenLoader.loadBidderToken(AppServices.application, BidderTokenListener(request))
    }

    /******************************************************************/
    /****************************** Loads *****************************/
    /******************************************************************/

    override fun loadAd(request: BannerRequest): BindableRequest = YangoBannerAdapter()

    /**
     * The full-screen, app open and native overloads all return YangoAdLoadListener and are told
     * apart only by the number given. None of them reads its request here.
     */
    override fun loadAd(request: MediationAdCallback2): BindableRequest = YangoAdLoadListener(1)

    override fun loadAd(request: LoadFailureListener): BindableRequest = YangoAdLoadListener(3)

    override fun loadAd(request: AppOpenLoadListener): BindableRequest = YangoAdLoadListener(0)

    override fun loadAd(request: NativeAdRequest): BindableRequest = YangoAdLoadListener(2)
}
