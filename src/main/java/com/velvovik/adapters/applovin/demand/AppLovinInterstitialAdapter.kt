/*
 * Loads AppLovin full-screen interstitials through the AppLovin SDK ad service and reports the
 * outcome to the pending request and the event listener. loadAd stores the request, and the first
 * of adReceived or failedToReceiveAd consumes it and sets it to null; a successful load leaves the
 * ad in loadedAd for showScreen. The adapter acts as its own load, display and click listener, so
 * SDK callbacks flow straight to the listener property. The banner and rewarded adapters reuse
 * this loading path and override receiving, hiding and showing.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.internal.services.AppServices
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.AdLoader
import com.velvovik.mediation.core.BaseAd2
import com.velvovik.mediation.core.FullScreenAd
import com.cleversolutions.ads.AdError

internal open class AppLovinInterstitialAdapter : BaseAd2(),
    AdLoader, AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener,
    FullScreenAd {

    @JvmField
    var nativeRequest: AdLoadRequest? = null
    @JvmField
    var loadedAd: AppLovinAd? = null

    override fun loadAd(request: AdLoadRequest) {
        this.nativeRequest = request

        val sdk = AppLovinSdk.getInstance(AppServices.instance.application)
        val adService = sdk.adService
        // A non-null payload token loads a specific ad by token; otherwise the next ad for the
        // zone named by unitId is requested.
        val token = request.payload
        if (token != null) {
            adService.loadNextAdForAdToken(token, this)
        } else {
            adService.loadNextAdForZoneId(request.unitId, this)
        }
    }

    override fun destroy() {
        super.destroy()
        nativeRequest = null
        loadedAd = null
    }

    override fun adReceived(ad: AppLovinAd?) {
        // The ad is stored even if the SDK passes null, in which case showScreen later reports
        // NOT_READY.
        loadedAd = ad
        nativeRequest?.asScreenRequest()?.onAdLoaded(this)
        nativeRequest = null
    }

    /**
     * Final so every subclass shares the same error mapping.
     */
    final override fun failedToReceiveAd(code: Int) {
        // A repeated callback, or one arriving after destroy, finds no request and is ignored.
        val request = nativeRequest ?: return
        this.nativeRequest = null
        request.fail(
            when (code) {
                -1009 -> AdError.NO_CONNECTION
                -1001 -> AdError.TIMEOUT
                -800 -> AdError(0, "Invalid response or wrong OS")
                -7 -> AdError(10, "Invalid Zone Id")
                -22 -> AdError.NOT_INITIALIZED
                -200, -201, -202 -> AdError(0, "Device memory may be out of space")
                // For example code 204 fails the request with NO_FILL, while an unlisted code like
                // -5 becomes "Unspecified error code -5".
                204 -> AdError.NO_FILL
                else -> AdError(0, "Unspecified error code $code")
            }
        )
    }

    override fun showScreen(listener: AdEventListener) {
        val ad = loadedAd
        // The listener argument is used only for this not-ready error; later display callbacks go
        // to the listener property.
        if (ad == null) {
            listener.onAdError(this, AdError.NOT_READY)
            return
        }
        // A new AppLovinInterstitialAd is created on each show, with this adapter receiving its
        // click and display events.
        val interstitialAd = AppLovinInterstitialAd.create()
        interstitialAd.setAdClickListener(this)
        interstitialAd.setAdDisplayListener(this)
        interstitialAd.showAndRender(ad)
    }

    final override fun adDisplayed(ad: AppLovinAd?) {
        listener?.onAdDisplayed(this)
    }

    override fun adHidden(ad: AppLovinAd?) {
        listener?.onAdClosed(this)
    }

    final override fun adClicked(ad: AppLovinAd?) {
        listener?.onAdClicked(this)
    }

}
