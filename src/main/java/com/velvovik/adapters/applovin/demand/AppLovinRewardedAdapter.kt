/*
 * Loads and shows AppLovin rewarded video ads on top of the interstitial adapter. Without a
 * payload token it preloads through AppLovinIncentivizedInterstitial, whose result arrives at the
 * inherited adReceived or failedToReceiveAd; with a token it uses the parent's ad service load.
 * showScreen resets rewardGranted, the end of playback sets it from fullyWatched, and adHidden
 * reports the reward before the close.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.velvovik.internal.content.nativead.AdLoadRequest
import com.velvovik.mediation.api.AdEventListener
import com.cleversolutions.ads.AdError

internal class AppLovinRewardedAdapter : AppLovinInterstitialAdapter(),
    AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener {

    @JvmField
    var incentivizedAd: AppLovinIncentivizedInterstitial? = null
    @JvmField
    var rewardGranted = false

    override fun loadAd(request: AdLoadRequest) {
        if (request.payload != null) {
            // The token path leaves incentivizedAd null, so showScreen must create an interstitial
            // to render the loaded ad.
            super.loadAd(request)
            return
        }
        nativeRequest = request
        // unitId is kept for creating the fallback interstitial in showScreen.
        unitId = request.unitId
        incentivizedAd = AppLovinIncentivizedInterstitial(request.unitId)
        incentivizedAd?.preload(this)
    }

    override fun destroy() {
        super.destroy()
        incentivizedAd = null
    }

    override fun showScreen(listener: AdEventListener) {
        val ad = loadedAd
        if (ad == null) {
            listener.onAdError(this, AdError.NOT_READY)
            return
        }
        // Resetting first keeps a reward earned in an earlier show from carrying over.
        rewardGranted = false
        // A preloaded interstitial shows its own ad
        incentivizedAd?.show(null as AppLovinAd?, this, this, this, this)
            ?: AppLovinIncentivizedInterstitial(unitId).also {
                incentivizedAd = it
                it.show(ad, this, this, this, this)
            }
    }

    override fun userOverQuota(ad: AppLovinAd?, response: MutableMap<String, String>?) {
    }

    override fun userRewardRejected(ad: AppLovinAd?, response: MutableMap<String, String>?) {
    }

    override fun validationRequestFailed(ad: AppLovinAd?, errorCode: Int) {
    }

    override fun userRewardVerified(ad: AppLovinAd?, response: MutableMap<String, String>?) {
    }

    override fun adHidden(ad: AppLovinAd?) {
        if (rewardGranted) {
            // The reward is reported before super.adHidden sends onAdClosed.
            listener?.onAdRewarded(this)
        }
        super.adHidden(ad)
    }

    override fun videoPlaybackBegan(ad: AppLovinAd?) {
    }

    override fun videoPlaybackEnded(
        ad: AppLovinAd?,
        percentViewed: Double,
        fullyWatched: Boolean
    ) {
        // Only fullyWatched decides the reward; percentViewed is ignored, so 95 percent viewed
        // with fullyWatched false gives no reward.
        rewardGranted = fullyWatched
    }

}
