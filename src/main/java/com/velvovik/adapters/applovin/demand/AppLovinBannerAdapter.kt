/*
 * Shows AppLovin banner-style ads by reusing the interstitial adapter's loading path and rendering
 * the loaded ad into an AppLovinAdView. When a load succeeds, adReceived stores the ad and asks
 * the banner request to show itself, which leads to createView building the view; that view lives
 * in adView until destroy. Fullscreen open and close events from the view are forwarded to the
 * event listener, while clicks and displays use the inherited handlers.
 */
package com.velvovik.adapters.applovin.demand

import android.view.View

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.velvovik.internal.content.banner.BannerAdContent
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.MediationViewProvider

internal class AppLovinBannerAdapter : AppLovinInterstitialAdapter(),
    MediationViewProvider, AppLovinAdViewEventListener {

    @JvmField
    var adView: AppLovinAdView? = null

    override fun createView(request: BannerRequest, listener: AdEventListener): View {
        val request = request as BannerAdContent

        // sizeIndex 0, 1 and 2 map to BANNER, LEADER and MREC; any other value, such as 3, throws
        // and no view is created.
        val size = when (request.sizeIndex) {
            0 -> AppLovinAdSize.BANNER
            1 -> AppLovinAdSize.LEADER
            2 -> AppLovinAdSize.MREC
            else -> throw Exception("Not supported size")
        }

        val adView = AppLovinAdView(size)
        // Registering this adapter as the click and display listener routes those events to the
        // inherited adClicked and adDisplayed handlers.
        adView.setAdClickListener(this)
        adView.setAdDisplayListener(this)
        adView.setAdViewEventListener(this)
        adView.layoutParams = request.createLayoutParams()
        // Renders the ad stored by adReceived, so createView only shows something after a
        // successful load.
        adView.renderAd(loadedAd)
        this.adView = adView
        return adView
    }

    /**
     * Replaces the interstitial behaviour: instead of reporting onAdLoaded, the banner request
     * shows the ad immediately.
     */
    override fun adReceived(ad: AppLovinAd?) {
        loadedAd = ad
        (nativeRequest?.asBannerRequest() as BannerAdContent?)?.showAdWithoutListener(this)
        // Clearing the request makes any later failedToReceiveAd return early.
        nativeRequest = null
    }

    override fun adFailedToDisplay(
        ad: AppLovinAd?,
        view: AppLovinAdView?,
        reason: AppLovinAdViewDisplayErrorCode?
    ) {

    }

    /**
     * Left empty so hiding a banner does not trigger the parent's onAdClosed; closing is reported
     * only through adClosedFullscreen.
     */
    override fun adHidden(ad: AppLovinAd?) {
    }

    override fun destroy() {
        // super.destroy clears the pending request and loaded ad before the view itself is
        // destroyed.
        super.destroy()
        adView?.destroy()
        adView = null
    }

    override fun adClosedFullscreen(ad: AppLovinAd?, adView: AppLovinAdView?) {
        listener?.onAdClosed(this)
    }

    override fun adLeftApplication(ad: AppLovinAd?, adView: AppLovinAdView?) {
    }

    override fun adOpenedFullscreen(ad: AppLovinAd?, adView: AppLovinAdView?) {
        listener?.onAdOpened(this)
    }
}
